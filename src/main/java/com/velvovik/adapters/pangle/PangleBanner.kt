/*
 * Loads a Pangle banner for one slot and exposes it to the mediation layer as a view, as a Pangle
 * ad and as a client-bidding object. requestAd picks a banner size from size and starts the SDK
 * load with this object as listener. onAdLoaded stores the ad and reports success, while onError
 * goes through failLoad. clearAd and destroy tear the stored ad down.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.velvovik.mediation.BannerAdapter
import com.google.android.play.core.assetpacks.SdkHelpers

class PangleBanner(slotId: String) : BannerAdapter(slotId),
    PAGBannerAdLoadListener, PAGBannerAdInteractionListener, PangleAdSource {

    private var bannerAd: PAGBannerAd? = null

    override fun destroy(target: Any) {
        super.destroy(target)
        if (target is PAGBannerAd) {
            target.destroy()
        }
    }

    override fun requestAd() {
        // A size of 1 gives 728x90 and 2 gives 300x250; any other value, including 0, falls back
        // to 320x50.
        val bannerSize = when (size) {
            1 -> PAGBannerSize.BANNER_W_728_H_90
            2 -> PAGBannerSize.BANNER_W_300_H_250
            else -> PAGBannerSize.BANNER_W_320_H_50
        }
        PAGBannerAd.loadAd(slotId, PAGBannerRequest(bannerSize), this)
    }

    override fun getPangleAd(): PangleAd? {
        return bannerAd
    }

    override fun getAdView(): View? {
        return bannerAd?.bannerView
    }

    override fun getClientBidding(): PAGClientBidding? {
        return bannerAd
    }

    override fun onAdLoaded(ad: PAGBannerAd?) {
        // A null ad is only logged with code 0, and onAdLoaded() is not called, so no success is
        // reported for this request.
        if (ad == null) {
            logError("Loaded but instance is lost", 0)
        } else {
            ad.setAdInteractionListener(this)
            adInfo = SdkHelpers.creativeId(ad)
            bannerAd = ad
            onAdLoaded()
        }
    }

    override fun onAdShowed() {

    }

    override fun onAdDismissed() {

    }

    override fun onError(errorCode: Int, errorMessage: String) {
        SdkHelpers.failLoad(this, errorCode, errorMessage)
    }

    override fun clearAd() {
        super.clearAd()
        // Hands the old ad to release before dropping the reference; destroy above calls destroy()
        // on any PAGBannerAd target it receives.
        release(bannerAd)
        bannerAd = null
    }
}
