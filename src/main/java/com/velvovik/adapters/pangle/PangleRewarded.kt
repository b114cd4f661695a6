/*
 * Loads and shows a Pangle rewarded ad for one slot. requestAd starts the SDK load with this
 * object as listener. onAdLoaded stores the ad and reports success, and show() attaches the
 * interaction listener and displays the ad. Show, dismiss and earned-reward callbacks are
 * forwarded to onAdShown, onDismissed and onRewarded. The stored ad also serves as the Pangle ad
 * and as the bidding object.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.mediation.AdAdapter
import com.google.android.play.core.assetpacks.SdkHelpers

class PangleRewarded(slotId: String) : AdAdapter(slotId),
    PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener, PangleAdSource {

    private var rewardedAd: PAGRewardedAd? = null

    override fun isReady(): Boolean {
        // Ready only while a loaded ad is stored; clearAd makes this false again.
        return super.isReady() && rewardedAd != null
    }

    override fun requestAd() {
        PAGRewardedAd.loadAd(slotId, PAGRewardedRequest(), this)
    }

    override fun show(activity: Activity) {
        val ad = rewardedAd
        if (ad == null) {
            onShowFailed("Ad not ready")
        } else {
            // Setting the listener here lets show, dismiss and reward events reach this adapter.
            ad.setAdInteractionListener(this)
            ad.show(activity)
        }
    }

    override fun getPangleAd(): PangleAd? {
        return rewardedAd
    }

    override fun getClientBidding(): PAGClientBidding? {
        return rewardedAd
    }

    override fun onAdShowed() {
        onAdShown()
    }

    override fun onAdDismissed() {
        onDismissed()
    }

    override fun onAdLoaded(ad: PAGRewardedAd?) {
        // A null ad is only logged, and onAdLoaded() is not called.
        if (ad == null) {
            SdkHelpers.logLostInstance(this)
        } else {
            adInfo = SdkHelpers.creativeId(ad)
            rewardedAd = ad
            onAdLoaded()
        }
    }

    override fun onUserEarnedRewardFail(code: Int, message: String) {

    }

    override fun onUserEarnedReward(rewardItem: PAGRewardItem) {
        onRewarded()
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        SdkHelpers.failLoad(this, errorCode, errorMessage)
    }

    override fun clearAd() {
        super.clearAd()
        // The used ad is dropped, so neither show() nor a bid notice reaches it again.
        rewardedAd = null
    }
}
