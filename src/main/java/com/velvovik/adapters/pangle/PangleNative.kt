/*
 * Loads a Pangle native ad for one slot and, through the mediation banner base, supplies a view
 * built from it. onAdLoaded stores the ad as both the Pangle ad and the bidding object. It then
 * posts NativeAdLayoutTask for this adapter on the main thread instead of reporting success
 * directly. adView is not set anywhere in this class, and the public @JvmField fields let other
 * code read and write it.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.velvovik.mediation.BannerAdapter
import com.velvovik.sdk.base.AppExecutors
import com.google.android.play.core.assetpacks.SdkHelpers

internal class PangleNative(slotId: String) : BannerAdapter(slotId),
    PAGNativeAdLoadListener, PAGNativeAdInteractionListener, PangleAdSource {

    companion object {
        const val DEFAULT_CODE = 0
    }

    @JvmField
    var pangleAd: PangleAd? = null

    @JvmField
    var clientBidding: PAGClientBidding? = null

    @JvmField
    var adView: View? = null

    override fun requestAd() {
        PAGNativeAd.loadAd(slotId, PAGNativeRequest(), this)
    }

    override fun getPangleAd(): PangleAd? {
        return pangleAd
    }

    override fun getAdView(): View? {
        return adView
    }

    override fun getClientBidding(): PAGClientBidding? {
        return clientBidding
    }

    override fun onAdLoaded(ad: PAGNativeAd?) {
        if (ad == null) {
            SdkHelpers.logLostInstance(this)
        } else {
            pangleAd = ad
            clientBidding = ad
            adInfo = SdkHelpers.creativeId(ad)
            // Posted through postMainDelayed with a delay of 10. Unlike the other Pangle adapters
            // in this package, this callback does not call onAdLoaded() itself.
            AppExecutors.postMainDelayed(10, androidx.activity.NativeAdLayoutTask(this))
        }
    }

    override fun onAdShowed() {

    }

    override fun onAdDismissed() {

    }

    override fun onError(errorCode: Int, errorMessage: String) {
        SdkHelpers.failLoad(this, errorCode, errorMessage)
    }

    /**
     * All three references are cleared, so getAdView, getPangleAd and getClientBidding return null
     * after a reset.
     */
    override fun clearAd() {
        super.clearAd()
        adView = null
        pangleAd = null
        clientBidding = null
    }
}
