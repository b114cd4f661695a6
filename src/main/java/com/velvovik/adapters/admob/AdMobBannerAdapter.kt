package com.velvovik.adapters.admob

import android.view.View
import ads.AdSize
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBidAdHandler
import com.mbridge.msdk.out.MBBidAdListener
import com.mbridge.msdk.out.MBridgeIds
import com.velvovik.mediation.BannerAdapter
import com.velvovik.mediation.MediationNativeAd
import com.vungle.warren.VungleAd

/**
 * A banner slot that shows a won bid's ad: a Mintegral banner from its bid token, or a Vungle
 * native ad of the placement; a native ad of another network is laid out in the slot.
 */
class AdMobBannerAdapter private constructor(
    id: String,
    @JvmField val adSize: AdSize,
    private val ids: MBridgeIds?
) : BannerAdapter(id), MBBidAdListener {

    private var view: View? = null
    /**
     * Exactly one handler exists: Mintegral when ids are given, Vungle when they are null.
     */
    private val mintegral = ids?.let { MBBidAdHandler(it) }
    private val vungle = if (ids == null) VungleAd(id) else null
    /** The native ad the view shows, kept while it is on screen. */
    @JvmField
    var nativeAd: MediationNativeAd? = null

    /**
     * The unit id becomes the slot id, and the bid's banner size becomes the slot's size.
     */
    constructor(ids: MBridgeIds, size: BannerSize) : this(ids.unitId, AdSize(size.width, size.height), ids)

    /** A Vungle placement of the app. */
    constructor(placementId: String, appId: String) : this(placementId, AdSize.Banner, null)

    init {
        mintegral?.listener = this
        // Listeners are set here, before requestAd can start a load.
        vungle?.listener = this
    }

    override fun requestAd() {
        // Mintegral loads the won bid from its token; Vungle loads the placement.
        if (ids != null) mintegral?.loadFromBid(ids.bidToken) else vungle?.load()
    }

    override fun getAdView() = view

    /** A view in the slot means the ad has loaded. */
    fun setAdView(view: View?) {
        this.view = view
        // A null view empties the slot without reporting a load.
        if (view != null) onAdLoaded()
    }

    fun onAdFailed(message: String, code: Int, delayMs: Int) = failLoadWithDelay(message, code, delayMs.toLong())

    override fun onLoaded() {
        // Without an activity no view can be made, so the load fails at once with code 0 and no
        // delay.
        val context = getActivity() ?: return onAdFailed("No activity", 0, 0)
        setAdView(mintegral?.view(context) ?: vungle?.view(context))
    }

    override fun onFailed(code: Int, message: String) = failLoadWithMessage(message, code)

    override fun onShown() = onAdShown()

    override fun onClosed() = onDismissed()

    override fun clearAd() {
        // Besides the base clearing, the native ad is destroyed and both it and the view are
        // dropped.
        super.clearAd()
        nativeAd?.destroy()
        nativeAd = null
        view = null
    }
}
