package com.velvovik.mediation

import android.app.Activity
import android.view.View
import com.velvovik.internal.content.FullScreenContentWrapper
import com.velvovik.internal.mediation.AdapterLoadListener

/** One ad of a network: it loads, then shows once. */
abstract class AdAdapter(val slotId: String) {
    internal var loadListener: AdapterLoadListener? = null
    internal var content: FullScreenContentWrapper? = null
    @Volatile
    private var loaded = false

    abstract fun requestAd()

    open fun show(activity: Activity) {}

    open fun isReady() = loaded

    fun onAdLoaded() {
        loaded = true
        loadListener?.onAdapterLoaded(this)
    }

    fun onAdShown() {
        content?.onShown()
    }

    fun onDismissed() {
        content?.onClosed()
    }

    open fun clearAd() {
        loaded = false
    }
}

abstract class BannerAdapter(slotId: String) : AdAdapter(slotId) {
    /** The loaded ad's view, made on the main thread. */
    abstract fun getAdView(): View?
}
