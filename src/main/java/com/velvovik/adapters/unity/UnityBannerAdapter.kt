/*
 * Wraps a Unity Ads BannerView so the mediation layer can use it as a banner. load() builds a
 * fresh view sized from sizeId, sets this adapter as its listener and starts the request. Unity's
 * callbacks are passed on to the base class as loaded, clicked, shown or failed events. A failed
 * load or release() destroys the view and clears the field, so getBanner() returns null
 * afterwards.
 */
package com.velvovik.adapters.unity

import android.view.View
import com.velvovik.mediation.BannerAdapter
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class UnityBannerAdapter(unitId: String) : BannerAdapter(unitId), BannerView.IListener {

    init {
        // load() passes findActivity() to the BannerView constructor, so the adapter is marked as
        // needing an Activity.
        requiresActivity = true
    }

    @JvmField
    var banner: BannerView? = null

    override fun disposeAd(target: Any) {
        super.disposeAd(target)
        // Only a BannerView target is destroyed here; any other target gets just the base class
        // handling.
        if (target is BannerView) target.destroy()
    }

    override fun load() {
        // 1: leaderboard, 2: 300x250, anything else: standard
        val size = when (sizeId) {
            2 -> UnityBannerSize(300, 250)
            1 -> UnityBannerSize.leaderboard
            else -> UnityBannerSize.standard
        }
        // Each load replaces the field with a new view. The listener is attached before load() so
        // every callback reaches this adapter.
        banner = BannerView(findActivity(), placementId, size).apply {
            listener = this@UnityBannerAdapter
        }
        banner?.load()
    }

    override fun onBannerLeftApplication(view: BannerView?) {
    }

    override fun reload() {
        restartLoad()
    }

    override fun getBanner(): View? = banner

    override fun onBannerClick(view: BannerView?) {
        onAdClicked()
    }

    override fun onBannerFailedToLoad(view: BannerView?, info: BannerErrorInfo?) {
        // The view is discarded before the failure is reported, so getBanner() no longer returns a
        // view that failed to load.
        destroyView(banner)
        banner = null
        when {
            info == null -> failLoadWithMessage("Unknown error", 0)
            // NO_FILL is reported as code 3 with no message; any other error passes Unity's
            // message with code 0.
            info.errorCode == BannerErrorCode.NO_FILL -> failLoad(3)
            else -> failLoadWithMessage(info.errorMessage, 0)
        }
    }

    override fun onBannerLoaded(view: BannerView?) {
        onAdLoaded()
    }

    override fun onBannerShown(view: BannerView?) {
        notifyShown()
    }

    override fun release() {
        super.release()
        destroyView(banner)
        banner = null
    }

}
