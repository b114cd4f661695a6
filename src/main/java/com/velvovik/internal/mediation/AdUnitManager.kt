package com.velvovik.internal.mediation

import android.content.Context
import ads.AdSize
import ads.AdType
import com.velvovik.internal.MediationData
import com.velvovik.internal.bidding.BidResultHandler
import com.velvovik.internal.bidding.BiddingLoader
import com.velvovik.internal.bidding.BiddingManager
import com.velvovik.internal.impl.ManagerImpl
import com.velvovik.internal.services.AdSession
import com.velvovik.internal.services.AdapterRegistry
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.BiddingCallback
import com.velvovik.mediation.MediationConfig
import com.velvovik.mediation.bidding.BiddingBase
import com.velvovik.sdk.base.AppExecutors

/**
 * Loads ads of one type. The networks of the settings that bid for the type hold a bidding round
 * first; its winner's ad is the one loaded. Without bidders, or when no bid wins, the other networks
 * load one by one, highest floor first.
 */
internal abstract class AdUnitManager(
    val type: AdType,
    var data: MediationData,
    var floors: FloatArray,
    val size: AdSize?
) : AdapterLoadListener, MediationManager {

    var manager: ManagerImpl? = null
    @Volatile
    var ad: AdAdapter? = null
    private var bidding: BiddingManager? = null
    private var biddingData: MediationData? = null
    /**
     * The networks that made a bidder for the current data; the waterfall skips them.
     */
    private val bidders = HashSet<MediationConfig>()
    /** The networks asked in this load; the waterfall hands on past them. */
    private val tried = HashSet<MediationConfig>()

    fun isReady() = ad?.isReady() == true

    fun reset() {
        ad?.clearAd()
        ad = null
    }

    /** A disabled type loads nothing; a held ad is kept. */
    @Synchronized
    fun load() {
        // A held ad, loaded or still loading, stops a new load.
        if (ad != null || manager?.isEnabled(type) == false) return
        // Each new load starts the waterfall again from the highest floor.
        tried.clear()
        val round = biddingRound() ?: return loadWaterfall()
        // A running round is left alone; only an idle one gets a new loader.
        if (round.isIdle()) {
            round.loader = BiddingLoader(round, getContext()).also { AppExecutors.background.post(it) }
        }
    }

    private fun biddingRound(): BiddingManager? {
        // Bidders are rebuilt only when data is replaced by another object.
        if (biddingData !== data) {
            biddingData = data
            bidders.clear()
            // Failed entries are left out. An entry counts as a bidder only if its adapter returns
            // one.
            val units = data.d.filter { !it.failed }.mapNotNull { info ->
                AdapterRegistry.getAdapter(info.getNetwork())?.initBidding(type.toFlag(), info, size)?.also { bidders += info }
            }
            // No bidders gives no round, so load goes straight to the waterfall.
            bidding = if (units.isEmpty()) null else BiddingManager(type, units.toTypedArray(), this)
        }
        return bidding
    }

    @Synchronized
    private fun loadWaterfall() {
        if (ad != null) return
        val networks = data.d
        // Indices sort by floor, highest first, and a missing floor counts as 0. E.g. floors [0.5,
        // 2.0] with three networks try index 1, then 0, then 2.
        for (index in networks.indices.sortedByDescending { floors.getOrElse(it) { 0f } }) {
            val info = networks[index]
            if (info.failed || info in bidders || info in tried) continue
            // A network with no adapter, or no ad of this type, is skipped and not marked tried.
            val next = AdapterRegistry.getAdapter(info.getNetwork())?.createAd(type, info, size) ?: continue
            // Marked tried before loading, so a failure moves on past it.
            tried += info
            ad = next
            next.listener = this
            next.load()
            // Only one ad loads at a time.
            return
        }
    }

    fun enable() = load()

    override fun onAdapterLoaded(adapter: AdAdapter) {}

    /** The failed ad is dropped and the next network by floor loads; a new load starts again from the highest. */
    override fun onAdapterFailed(adapter: AdAdapter) {
        // A failure from an ad that is no longer held is ignored.
        if (ad === adapter) {
            ad = null
            loadWaterfall()
        }
    }

    /**
     * The highest floor of the type, or 0 when there are none.
     */
    override val priceFloor get() = (floors.maxOrNull() ?: 0f).toDouble()

    /**
     * No size gives 0x0.
     */
    override fun getAdSize() = size ?: AdSize(0, 0)

    override fun getLogTag() = type.name

    /**
     * Throws if the context service was never set.
     */
    override fun getContext(): Context = AdSession.contextService!!.application

    override fun onLoadedBid(cpm: Double) {}

    /** The best bid wins at the second price; the other bidders hear they lost to it. */
    override fun onBiddingCompleted() {
        val round = bidding ?: return
        // No best bid falls back to the waterfall.
        val best = round.getBestUnit() ?: return loadWaterfall()
        // The new loader is set but not posted here.
        round.loader = BiddingLoader(round, getContext())
        // The win is reported with the highest floor as the price. Then the round's units get loss
        // notices with code 102 and the winner's CPM and network.
        round.notifyWin(best, priceFloor)
        BidResultHandler(round, best, 102, best.getCpm(), best.getNetwork()).sendLossNotices(round.units)
    }

    override fun onBiddingLoaded() {
        val round = bidding ?: return
        round.loader = null
        // With no ready unit the waterfall takes over.
        val loaded = round.getBestReadyUnit()?.adapter ?: return loadWaterfall()
        ad = loaded
        onAdapterLoaded(loaded)
    }

    override fun onBiddingFailed() = continueLoading()

    override fun continueLoading() {
        // The round's loader is dropped before the waterfall runs.
        bidding?.loader = null
        loadWaterfall()
    }

    override fun updateUnit(unit: BiddingCallback, state: Int) {}

    override fun onUnitFailed(unit: BiddingBase, state: Int) {}
}
