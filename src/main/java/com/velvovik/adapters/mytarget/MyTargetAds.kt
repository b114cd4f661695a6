/*
 * Plays myTarget ads for bids already won, loading by the bidder's bid id. The banner class also
 * serves native ads through subclassing. The fullscreen class plays interstitial or rewarded ads.
 * On each show callback, both report the win through the bidder and then mark the ad shown.
 */
package com.velvovik.adapters.mytarget

import android.app.Activity
import android.view.View
import com.my.target.ads.MyTargetAd
import com.my.target.ads.MyTargetAdListener
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.BannerAdapter

/** The won bid's banner of the slot; its first show calls the bid's win URL. */
open class MyTargetBannerAd(slotId: Int, private val bidder: MyTargetBidder) : BannerAdapter(slotId.toString()), MyTargetAdListener {
    private val ad = MyTargetAd(slotId).also { it.listener = this }
    private var view: View? = null

    /**
     * The bid id is read from the bidder when loading starts, so the bid must have been won before
     * this is called.
     */
    override fun requestAd() = ad.loadFromBid(bidder.getBidId())

    override fun getAdView() = view

    override fun onLoaded() {
        // Without an activity the load fails with code 0, and no view is kept.
        view = ad.view(getActivity() ?: return failLoadWithMessage("No activity", 0))
        onAdLoaded()
    }

    override fun onFailed(code: Int, message: String) = failLoadWithMessage(message, code)

    override fun onShown() {
        // The win is reported before onAdShown, on every show callback the SDK sends.
        bidder.requestWinUrl()
        onAdShown()
    }

    override fun onClosed() = onDismissed()
}

/** The won bid's native ad, shown in a banner's place. */
class MyTargetNativeAd(slotId: Int, bidder: MyTargetBidder) : MyTargetBannerAd(slotId, bidder)

/** The won bid's interstitial (mode 0) or rewarded (mode 1) ad. */
class MyTargetFullscreenAd(slotId: Int, private val bidder: MyTargetBidder, private val mode: Int) :
    AdAdapter(slotId.toString()), MyTargetAdListener {
    private val ad = MyTargetAd(slotId).also { it.listener = this }

    override fun requestAd() = ad.loadFromBid(bidder.getBidId())

    override fun show(activity: Activity) = ad.show(activity)

    override fun onLoaded() = onAdLoaded()

    override fun onFailed(code: Int, message: String) = failLoadWithMessage(message, code)

    override fun onShown() {
        bidder.requestWinUrl()
        onAdShown()
    }

    override fun onClosed() {
        // In mode 1 any close grants the reward, and it is reported before the dismissal.
        if (mode == 1) onRewarded()
        onDismissed()
    }
}
