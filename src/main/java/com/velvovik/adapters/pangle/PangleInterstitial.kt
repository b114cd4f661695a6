/*
 * Loads and shows a full-screen Pangle interstitial for one slot. requestAd starts the SDK load
 * with this object as listener; onAdLoaded keeps the ad and reports success, and show() later
 * displays it in the given activity. The SDK's show and dismiss callbacks are forwarded to
 * onAdShown and onDismissed. The stored ad is also handed out as the Pangle ad and as the bidding
 * object.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.velvovik.mediation.AdAdapter
import com.google.android.play.core.assetpacks.SdkHelpers

class PangleInterstitial(slotId: String) : AdAdapter(slotId),
    PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener,
    PangleAdSource {

    private var interstitialAd: PAGInterstitialAd? = null

    override fun isReady(): Boolean {
        // Ready only while a loaded ad is stored, so clearAd makes this false again.
        return super.isReady() && interstitialAd != null
    }

    override fun requestAd() {
        PAGInterstitialAd.loadAd(slotId, PAGInterstitialRequest(), this)
    }

    override fun show(activity: Activity) {
        val ad = interstitialAd
        if (ad == null) {
            onShowFailed("Ad not ready")
        } else {
            // The interaction listener is set just before showing, so show and dismiss events
            // reach this adapter.
            ad.setAdInteractionListener(this)
            ad.show(activity)
        }
    }

    override fun getPangleAd(): PangleAd? {
        return interstitialAd
    }

    override fun getClientBidding(): PAGClientBidding? {
        return interstitialAd
    }

    override fun onAdShowed() {
        onAdShown()
    }

    override fun onAdDismissed() {
        onDismissed()
    }

    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        // A null ad is only logged, and no success is reported.
        if (ad == null) {
            SdkHelpers.logLostInstance(this)
        } else {
            adInfo = SdkHelpers.creativeId(ad)
            interstitialAd = ad
            onAdLoaded()
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        SdkHelpers.failLoad(this, errorCode, errorMessage)
    }

    override fun clearAd() {
        super.clearAd()
        interstitialAd = null
    }
}
