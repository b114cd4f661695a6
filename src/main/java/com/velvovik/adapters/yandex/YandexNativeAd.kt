package com.velvovik.adapters.yandex

import android.content.Context
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAd

/** A Yandex native ad; it needs the height of its media to show. */
class YandexNativeAd(private val ad: NativeAd, context: Context) : MediationNativeAd() {
    init {
        title = ad.title
        body = ad.body
        callToAction = ad.callToAction
        // The media height is copied into requiredHeight so the slot can be sized for it.
        requiredHeight = ad.mediaHeight
    }

    /**
     * The whole native view is handed to the Yandex ad to bind.
     */
    override fun registerView(nativeView: NativeAdView) = ad.bindNativeAd(nativeView)
}
