// Stand-in for the Pangle SDK's rewarded ads: closing the placeholder earns the reward.
package com.bytedance.sdk.openadsdk.api.reward

import com.bytedance.sdk.openadsdk.api.PAGAd
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener

class PAGRewardedRequest

class PAGRewardItem(val rewardAmount: Int, val rewardName: String)

interface PAGRewardedAdLoadListener : PAGLoadListener<PAGRewardedAd?>

interface PAGRewardedAdInteractionListener : PAGAdInteractionListener {
    fun onUserEarnedReward(rewardItem: PAGRewardItem)

    fun onUserEarnedRewardFail(code: Int, message: String)
}

class PAGRewardedAd(slot: String) : PAGAd(slot) {
    fun setAdInteractionListener(listener: PAGRewardedAdInteractionListener) {
        interaction = listener
    }

    /**
     * Every close earns one reward here; Pangle grants it only when the reward condition is met.
     */
    override fun closed() {
        (interaction as? PAGRewardedAdInteractionListener)?.onUserEarnedReward(PAGRewardItem(1, "reward"))
        super.closed()
    }

    companion object {
        fun loadAd(slot: String, request: PAGRewardedRequest, listener: PAGRewardedAdLoadListener) =
            load(slot, listener) { PAGRewardedAd(slot) }
    }
}
