/*
 * Wraps a Vungle placement as a banner with its own view or as a fullscreen ad shown in an
 * activity. Both load the placement directly, with no bid step, and map the SDK's callbacks onto
 * the base adapter's events. appId is stored but not read here.
 */
package com.velvovik.adapters.vungle

import android.app.Activity
import android.view.View
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.BannerAdapter
import com.vungle.warren.VungleAd
import com.vungle.warren.VungleAdListener

/** A Vungle placement's banner; appId is the app's Vungle id. */
class VungleBannerAdapter(placementId: String, val appId: String) : BannerAdapter(placementId), VungleAdListener {
    private val ad = VungleAd(placementId).also { it.listener = this }
    private var view: View? = null

    override fun requestAd() = ad.load()

    override fun getAdView() = view

    override fun onLoaded() {
        // Without an activity the load fails with code 0, and the view stays null.
        view = ad.view(getActivity() ?: return failLoadWithMessage("No activity", 0))
        onAdLoaded()
    }

    override fun onFailed(code: Int, message: String) = failLoadWithMessage(message, code)

    override fun onShown() = onAdShown()

    override fun onClosed() = onDismissed()
}

/** A Vungle placement's interstitial or rewarded ad. */
class VungleFullscreenAdapter(placementId: String, val appId: String) : AdAdapter(placementId), VungleAdListener {
    private val ad = VungleAd(placementId).also { it.listener = this }

    override fun requestAd() = ad.load()

    override fun show(activity: Activity) = ad.show(activity)

    override fun onLoaded() = onAdLoaded()

    override fun onFailed(code: Int, message: String) = failLoadWithMessage(message, code)

    override fun onShown() = onAdShown()

    /**
     * Closing only dismisses; this class reports no reward.
     */
    override fun onClosed() = onDismissed()
}
