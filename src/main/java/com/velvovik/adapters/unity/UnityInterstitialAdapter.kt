/*
 * Adapts the static UnityAds interstitial API to the mediation AdAdapter for one placement. load()
 * asks UnityAds for the placement with this object as load listener, and the load callbacks turn
 * each UnityAds error into a failLoad variant. show() rejects a finishing activity, then reports
 * the ad as shown before it calls UnityAds.show. The show callbacks report clicks, completion,
 * closing and some failures back to the base class.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.velvovik.mediation.AdAdapter
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityInterstitialAdapter(unitId: String) : AdAdapter(unitId), IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun load() {
        UnityAds.load(placementId, this)
    }

    override fun reload() {
        restartLoad()
    }

    override fun show(activity: Activity) {

        // A finishing activity is rejected before any shown event is sent, and UnityAds.show is
        // never called for it.
        if (activity.isFinishing) {
            failShow("Target activity is finishing")
            return
        }

        // The shown event fires before UnityAds.show runs, so a later show failure arrives after
        // the ad was already reported as shown.
        onAdShown()
        UnityAds.show(activity, placementId, this)
    }

    override fun onUnityAdsAdLoaded(placementId: String?) {
        onAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
        when {
            error == UnityAds.UnityAdsLoadError.NO_FILL -> failLoad(3)
            error == UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> failLoadWithMessage(message, 6)
            // An initialization failure is passed with 120000 as the delay argument, unlike the
            // other errors.
            error == UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> failLoadWithDelay("Not initialized", 0, 120000)
            error == UnityAds.UnityAdsLoadError.TIMEOUT -> failLoad(2)
            else -> failLoadWithMessage(message, 0)
        }
    }

    override fun onUnityAdsShowClick(placementId: String?) {
        onAdClicked()
    }

    /**
     * onAdCompleted fires only for COMPLETED. onAdClosed fires in every case, so a skipped ad
     * still closes.
     */
    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            onAdCompleted()
        }
        onAdClosed()
    }

    override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
        // Failures for another placement, or with a null error or message, are ignored.
        if (placementId == this.placementId && error != null && message != null) {
            // Timeouts and internal errors, including any message containing "Show Invocation
            // Timeout", are dropped without calling failShow. Other failures are reported as the
            // enum name, a space, then Unity's message.
            if (error != UnityAds.UnityAdsShowError.TIMEOUT
                && error != UnityAds.UnityAdsShowError.INTERNAL_ERROR
                && message.indexOf("Show Invocation Timeout") < 0
            ) {
                failShow(error.name + " " + message)
            }
        }
    }

    override fun onUnityAdsShowStart(placementId: String?) {
    }

}
