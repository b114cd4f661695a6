/*
 * Plays Mintegral ads for bids already won: a fullscreen interstitial or rewarded ad, or a native
 * ad placed in a banner slot. Each loads from the bid token in its MBridgeIds. Each handler's
 * callbacks are translated into the base adapter's load, fail, shown and dismissed events.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity
import android.view.View
import com.mbridge.msdk.out.MBBidAdHandler
import com.mbridge.msdk.out.MBBidAdListener
import com.mbridge.msdk.out.MBridgeIds
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.BannerAdapter

/** The won bid's interstitial (mode 0) or rewarded (mode 1) ad, loaded from the bid token. */
class MintegralFullscreenAdapter(private val ids: MBridgeIds, private val mode: Int) : AdAdapter(ids.unitId), MBBidAdListener {
    /**
     * The listener is set at construction, so handler callbacks reach this adapter from the first
     * load.
     */
    private val handler = MBBidAdHandler(ids).also { it.listener = this }

    /**
     * The bid must have won first, since loading uses the token carried in ids.
     */
    override fun requestAd() = handler.loadFromBid(ids.bidToken)

    override fun show(activity: Activity) = handler.show(activity)

    override fun onLoaded() = onAdLoaded()

    override fun onFailed(code: Int, message: String) = failLoadWithMessage(message, code)

    override fun onShown() = onAdShown()

    /**
     * In mode 1 any close grants the reward, and it is reported before the dismissal.
     */
    override fun onClosed() {
        if (mode == 1) onRewarded()
        onDismissed()
    }
}

/** The won bid's native ad, shown in a banner's place. */
class MintegralNativeAdapter(private val ids: MBridgeIds) : BannerAdapter(ids.unitId), MBBidAdListener {
    private val handler = MBBidAdHandler(ids).also { it.listener = this }
    private var view: View? = null

    override fun requestAd() = handler.loadFromBid(ids.bidToken)

    override fun getAdView() = view

    override fun onLoaded() {
        // Without an activity the load fails with code 0, and the view stays null.
        view = handler.view(getActivity() ?: return failLoadWithMessage("No activity", 0))
        onAdLoaded()
    }

    override fun onFailed(code: Int, message: String) = failLoadWithMessage(message, code)

    override fun onShown() = onAdShown()

    override fun onClosed() = onDismissed()
}
