package com.velvovik.internal.mediation

import ads.AdSize
import ads.AdType
import com.velvovik.internal.MediationData
import com.velvovik.internal.impl.ManagerImpl
import com.velvovik.internal.services.AdapterRegistry
import com.velvovik.mediation.AdAdapter

/** Loads ads of one type from the networks of the settings, highest floor first. */
internal abstract class AdUnitManager(
    val type: AdType,
    var data: MediationData,
    var floors: FloatArray,
    val size: AdSize?
) : AdapterLoadListener {

    var manager: ManagerImpl? = null
    @Volatile
    var ad: AdAdapter? = null

    fun isReady() = ad?.isReady() == true

    fun reset() {
        ad?.clearAd()
        ad = null
    }

    /** A disabled type loads nothing; a held ad is kept. */
    @Synchronized
    fun load() {
        if (ad != null || manager?.isEnabled(type) == false) return
        val networks = data.d
        for (index in networks.indices.sortedByDescending { floors.getOrElse(it) { 0f } }) {
            val info = networks[index]
            if (info.failed) continue
            val next = AdapterRegistry.getAdapter(info.getNetwork())?.createAd(type, info, size) ?: continue
            ad = next
            next.loadListener = this
            next.requestAd()
            return
        }
    }

    fun enable() = load()

    override fun onAdapterLoaded(adapter: AdAdapter) {}
}
