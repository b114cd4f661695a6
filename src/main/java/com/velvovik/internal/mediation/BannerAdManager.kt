/*
 * Drives one banner size through the shared loader and puts the loaded ad's view in the last
 * registered banner view. addBanner and rebuild start loads, and the load callback calls place.
 * place moves the adapter's view into the banner on the main thread and reports it shown.
 */
package com.velvovik.internal.mediation

import android.view.ViewGroup
import ads.AdSize
import ads.AdType
import com.velvovik.internal.MediationData
import com.velvovik.internal.content.ContentState
import com.velvovik.internal.impl.CASBannerInternal
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.BannerAdapter
import com.velvovik.sdk.base.AppExecutors

/** Loads banners of one size and puts the loaded one in the banner view added last. */
internal class BannerAdManager(type: AdType, data: MediationData, floors: FloatArray, size: AdSize) :
    AdUnitManager(type, data, floors, size) {

    /**
     * Only one banner view is held. A later addBanner replaces it, and place then moves the ad
     * view out of the earlier one.
     */
    @Volatile
    private var banner: CASBannerInternal? = null
    private var state: ContentState? = null

    fun addBanner(banner: CASBannerInternal, state: ContentState?) {
        this.banner = banner
        this.state = state
        // A loaded ad is placed at once. Otherwise load runs, which returns early while an ad is
        // held or the type is disabled.
        if (isReady()) place() else load()
    }

    /** New settings; a banner still waiting for its ad loads with them. */
    fun rebuild(data: MediationData, floors: FloatArray) = apply {
        // load compares data by identity, so a new data object also rebuilds the bidding units on
        // the next load.
        this.data = data
        this.floors = floors
        if (banner != null) load()
    }

    override fun onAdapterLoaded(adapter: AdAdapter) {
        place()
    }

    private fun place() = AppExecutors.runOnMainThread {
        val target = banner
        val view = (ad as? BannerAdapter)?.getAdView()
        // The parent check stops a repeated place from re-adding the view and reporting onShown
        // twice. A view still in another parent is detached first, since a view can have only one
        // parent.
        if (target != null && view != null && view.parent !== target) {
            (view.parent as? ViewGroup)?.removeView(view)
            // Any earlier ad view is cleared, so the banner holds just this one.
            target.removeAllViews()
            target.addView(view)
            state?.callback?.onShown()
        }
    }
}
