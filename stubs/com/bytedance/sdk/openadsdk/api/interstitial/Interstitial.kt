// Stand-in for the Pangle SDK's interstitial ads.
package com.bytedance.sdk.openadsdk.api.interstitial

import com.bytedance.sdk.openadsdk.api.PAGAd
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener

class PAGInterstitialRequest

interface PAGInterstitialAdLoadListener : PAGLoadListener<PAGInterstitialAd?>

interface PAGInterstitialAdInteractionListener : PAGAdInteractionListener

class PAGInterstitialAd(slot: String) : PAGAd(slot) {
    fun setAdInteractionListener(listener: PAGInterstitialAdInteractionListener) {
        interaction = listener
    }

    companion object {
        fun loadAd(slot: String, request: PAGInterstitialRequest, listener: PAGInterstitialAdLoadListener) =
            load(slot, listener) { PAGInterstitialAd(slot) }
    }
}
