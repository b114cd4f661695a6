// Stand-in for the Pangle SDK's ad base types: ads that load placeholders, priced by the stand-in.
package com.bytedance.sdk.openadsdk.api

import android.app.Activity
import adnetwork.StandIn

interface PangleAd {
    val mediaExtraInfo: Map<String, Any>?
}

interface PAGClientBidding {
    fun win(price: Double?)

    fun loss(price: Double?, reason: String?, bidder: String?)
}

interface PAGLoadListener<T> {
    fun onAdLoaded(ad: T)

    fun onError(code: Int, message: String)
}

interface PAGAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()
}

/** Code of a request with no ad. */
const val PAG_NO_FILL = 20001

open class PAGAd(val slot: String) : PangleAd, PAGClientBidding {
    override val mediaExtraInfo: Map<String, Any>? = mapOf("price" to StandIn.price(slot), "creative_id" to "pag-$slot")
    protected var interaction: PAGAdInteractionListener? = null

    override fun win(price: Double?) {
        StandIn.notices += "Pangle $slot win $price"
    }

    override fun loss(price: Double?, reason: String?, bidder: String?) {
        StandIn.notices += "Pangle $slot loss $price"
    }

    fun show(activity: Activity) = StandIn.show(activity, "Pangle $slot", { interaction?.onAdShowed() }, { closed() })

    protected open fun closed() {
        interaction?.onAdDismissed()
    }

    companion object {
        fun <T : PAGAd> load(slot: String, listener: PAGLoadListener<T?>, make: () -> T) = StandIn.post {
            val error = StandIn.loadError(slot)
            // Every failure but no fill gives code 40000 here; Pangle gives a code per cause.
            if (error == null) listener.onAdLoaded(make())
            else listener.onError(if (error == StandIn.NO_FILL) PAG_NO_FILL else 40000, StandIn.message(error))
        }
    }
}
