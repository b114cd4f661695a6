// Stand-in for the Unity Ads SDK's full-screen ads: placeholders that load and show.
package com.unity3d.ads

import android.app.Activity
import adnetwork.StandIn

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String?)

    fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?)

    fun onUnityAdsShowStart(placementId: String?)

    fun onUnityAdsShowClick(placementId: String?)

    fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?)
}

object UnityAds {
    enum class UnityAdsLoadError { NO_FILL, INVALID_ARGUMENT, INITIALIZE_FAILED, TIMEOUT, INTERNAL_ERROR }
    enum class UnityAdsShowError { NOT_READY, TIMEOUT, INTERNAL_ERROR }
    enum class UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    private val loaded = HashSet<String>()

    fun load(placementId: String, listener: IUnityAdsLoadListener) = StandIn.post {
        when (StandIn.loadError(placementId)) {
            null -> {
                loaded += placementId
                listener.onUnityAdsAdLoaded(placementId)
            }
            StandIn.NO_FILL -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill")
            else -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, "Internal error")
        }
    }

    /** A placement shows once per load. */
    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) {
        if (!loaded.remove(placementId)) {
            return StandIn.post { listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement is not ready") }
        }
        // No click is ever reported and every show ends COMPLETED, while Unity Ads also reports
        // clicks and a SKIPPED state when the ad is skipped.
        StandIn.show(activity, "Unity $placementId", { listener.onUnityAdsShowStart(placementId) }) {
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
        }
    }
}
