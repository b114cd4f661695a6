// Stand-in for ironSource's Pangle adapter: it loads through the Pangle stand-in and keeps each result.
package com.ironsource.adapters.pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

open class AdHandler<T> : PAGLoadListener<T?> {
    var ad: T? = null
    var error: String? = null

    override fun onAdLoaded(ad: T?) {
        this.ad = ad
    }

    override fun onError(code: Int, message: String) {
        error = message
    }
}

class BannerAdHandler : AdHandler<PAGBannerAd>(), PAGBannerAdLoadListener
class InterstitialAdHandler : AdHandler<PAGInterstitialAd>(), PAGInterstitialAdLoadListener
class RewardedAdHandler : AdHandler<PAGRewardedAd>(), PAGRewardedAdLoadListener

class PangleAdapter {
    var appId: String? = null

    companion object {
        @JvmStatic
        fun initSdk(context: Context, config: PAGConfig, adapter: PangleAdapter) {
            adapter.appId = config.appId
        }

        @JvmStatic
        fun loadBanner(placementId: String, request: PAGBannerRequest, handler: BannerAdHandler) =
            PAGBannerAd.loadAd(placementId, request, handler)

        @JvmStatic
        fun loadInterstitial(placementId: String, request: PAGInterstitialRequest, handler: InterstitialAdHandler) =
            PAGInterstitialAd.loadAd(placementId, request, handler)

        @JvmStatic
        fun loadRewarded(placementId: String, request: PAGRewardedRequest, handler: RewardedAdHandler) =
            PAGRewardedAd.loadAd(placementId, request, handler)
    }
}
