package com.velvovik.mediation

import ads.AdSize
import ads.AdType

/** A network's adapter: its settings and the ads it makes. */
abstract class MediationAdapter(val net: String) {
    var appID = ""
    /** Lowest accepted eCPM per ad type: banner, interstitial, rewarded. */
    val adTypeECPM = FloatArray(3)
    open val isEarlyInit: Boolean get() = false

    open fun initialize() {}

    open fun prepareSettings(info: MediationConfig) {}

    /** A new ad of the type for the entry's placement; size is set for banners. */
    abstract fun createAd(type: AdType, info: MediationConfig, size: AdSize?): AdAdapter?
}
