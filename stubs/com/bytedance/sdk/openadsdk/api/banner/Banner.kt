// Stand-in for the Pangle SDK's banner ads.
package com.bytedance.sdk.openadsdk.api.banner

import android.view.View
import adnetwork.StandIn
import com.bytedance.sdk.openadsdk.api.PAGAd
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener

class PAGBannerSize(val width: Int, val height: Int) {
    companion object {
        val BANNER_W_320_H_50 = PAGBannerSize(320, 50)
        val BANNER_W_728_H_90 = PAGBannerSize(728, 90)
        val BANNER_W_300_H_250 = PAGBannerSize(300, 250)
    }
}

class PAGBannerRequest(val size: PAGBannerSize)

interface PAGBannerAdLoadListener : PAGLoadListener<PAGBannerAd?>

interface PAGBannerAdInteractionListener : PAGAdInteractionListener

class PAGBannerAd(slot: String, val bannerView: View) : PAGAd(slot) {
    fun setAdInteractionListener(listener: PAGBannerAdInteractionListener) {
        interaction = listener
    }

    /**
     * Only drops the listener; Pangle's destroy also releases the banner view.
     */
    fun destroy() {
        interaction = null
    }

    companion object {
        fun loadAd(slot: String, request: PAGBannerRequest, listener: PAGBannerAdLoadListener) =
            load(slot, listener) { PAGBannerAd(slot, StandIn.view(StandIn.context(), "Pangle ${request.size.width}x${request.size.height}")) }
    }
}
