package com.velvovik.mediation

import ads.AdSize
import ads.AdType
import com.velvovik.mediation.bidding.BiddingBase

/** A network's adapter: its settings, its SDK's initialisation and the ads it makes. */
abstract class MediationAdapter(val net: String) {
    var appID = ""
    /** Lowest accepted eCPM per ad type: banner, interstitial, rewarded. */
    val adTypeECPM = FloatArray(3)
    open val isEarlyInit: Boolean get() = false
    /** 1 not initialised, 2 failed (may try again), 3 initialising, 4 initialised. */
    @Volatile
    var state = 1
    val isInitialized get() = state == 4
    var errorMessage: String? = null
    private var initListener: InitializationListener? = null

    /** Starts the network's SDK; it ends in onInitialized. */
    open fun initialize() = onInitialized(null)

    /**
     * State 3 is set before the network starts, so an adapter that finishes at once still ends at
     * 4 or 2.
     */
    fun initialize(listener: InitializationListener) {
        // A later call replaces an earlier listener that has not been told yet.
        initListener = listener
        state = 3
        initialize()
    }

    /** error is null when the SDK started. */
    fun onInitialized(error: String?) {
        errorMessage = error
        // No error gives 4, initialised. Any error gives 2, failed.
        state = if (error == null) 4 else 2
        initListener?.onInitialized(this)
        // Cleared after the call, so each listener hears once and a second onInitialized tells no
        // one.
        initListener = null
    }

    open fun prepareSettings(info: MediationConfig) {}

    /** A new ad of the type for the entry's placement; size is set for banners. */
    abstract fun createAd(type: AdType, info: MediationConfig, size: AdSize?): AdAdapter?

    /** The entry's bidding unit for the ad type flag, or null when the network does not bid. */
    open fun initBidding(flag: Int, info: MediationConfig, size: AdSize?): BiddingBase? = null
}

fun interface InitializationListener {
    fun onInitialized(adapter: MediationAdapter)
}

/** Who a bid belongs to. */
interface BiddingCallback {
    fun getNetwork(): String
}
