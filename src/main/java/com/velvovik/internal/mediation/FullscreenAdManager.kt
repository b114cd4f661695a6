package com.velvovik.internal.mediation

import ads.AdSize
import ads.AdType
import com.velvovik.internal.MediationData
import com.velvovik.mediation.AdAdapter

internal class FullscreenAdManager(type: AdType, data: MediationData, floors: FloatArray, size: AdSize?) :
    AdUnitManager(type, data, floors, size) {

    fun withSettings(data: MediationData, floors: FloatArray) = apply {
        this.data = data
        this.floors = floors
    }

    /** Hands the loaded ad out for one show, or null when none is ready. */
    @Synchronized
    fun takeReadyAd(): AdAdapter? {
        // An ad that is not ready yet stays held for a later call.
        val ready = ad?.takeIf { it.isReady() } ?: return null
        // Clearing under the lock means two callers of this method never get the same ad.
        ad = null
        return ready
    }
}
