/*
 * Holds one bidding round for an ad type: its units, the running loader pass and the load timeout.
 * It relays unit and adapter results to the host mediation manager. The loader posts passes and
 * reports units here. notifyWin settles the price of a won unit, onAdapterLoaded or
 * onAdapterFailed ends its ad load, and the best-bid lookups choose which unit to show.
 */
package com.velvovik.internal.bidding

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.velvovik.internal.mediation.AdRequestBase
import com.velvovik.internal.mediation.AdapterLoadListener
import com.velvovik.internal.mediation.BiddingUnitListener
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.services.AdSession
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.BiddingCallback
import com.velvovik.mediation.bidding.BiddingBase
import com.velvovik.sdk.base.AppExecutors
import ads.AdSize
import ads.AdType

internal class BiddingManager(
    val adType: AdType,
    val units: Array<BiddingBase>,
    val host: MediationManager
) : BiddingUnitListener, AdapterLoadListener {

    /**
     * Holds the running pass; the loader clears it when it finishes the round, and isIdle needs it
     * to be null.
     */
    var loader: BiddingLoader? = null
    /**
     * Replaced by BiddingLoader.start for each ad load. Both load callbacks cancel it, so the
     * fallback failure cannot fire after a result.
     */
    var timeout = AdRequestBase()
    /** The host under the name the win's handler uses. */
    val controller get() = host

    @WorkerThread
    fun notifyWin(unit: BiddingBase, price: Double) {
        // The notice price becomes the highest other CPM that lies above the given price and below
        // the winner's. For a winner at 3.0 with others at 1.0 and 2.5 and a price of 0, it ends
        // at 2.5 in any order. Other units whose CPM equals the winner's are not counted.
        var bidPrice = price
        units.forEach { other ->
            if (other != unit) {
                if (bidPrice < other.getCpm() && other.getCpm() < unit.getCpm()) {
                    bidPrice = other.getCpm()
                }
            }
        }
        // When no such price exists, 80% of the winner's CPM is used, so 3.0 gives 2.4.
        if (bidPrice < 0.0001) {
            bidPrice = unit.getCpm() * 0.8
        }

        BidResultHandler(this, unit, 0, bidPrice, unit.getNetwork())
            .sendNotice(unit)
    }

    @WorkerThread
    fun cancelUnit(unit: BiddingBase) {
        // The unit is reported done first. The pass is then posted again so the next unit can be
        // tried, and the shared request is canceled only when it was prepared for this unit.
        onUnitCompleted(unit)

        val task = loader ?: return
        AppExecutors.background.post(task)

        if (task.request.isRequested(unit)) {
            task.request.cancel()
        }
    }

    @WorkerThread
    override fun onAdapterLoaded(adapter: AdAdapter) {
        // Canceling the timeout and detaching the listener first keeps both a late timeout and a
        // second callback away from this round.
        timeout.cancel()
        adapter.setLoadListener(null)
        // An adapter that matches no unit still triggers the host's loaded callback.
        val unit = units.find { it.adapter == adapter }
        if (unit != null) {
            // Status 4 counts as loaded; any other status is reported as a failure with the usual
            // retry delay.
            if (adapter.status == 4) {
                adapter.biddingUnit = unit
                unit.onAdLoaded()
            } else {
                unit.onAdLoadFailed(adapter.errorMessage, adapter.errorCode, BiddingBase.RETRY_DELAY_MS)
            }
        }
        host.onBiddingLoaded()
    }

    @WorkerThread
    override fun onAdapterFailed(adapter: AdAdapter) {
        timeout.cancel()
        adapter.setLoadListener(null)
        val unit = units.find { it.adapter == adapter }
        // When the failed adapter belongs to a unit, loss notices go to all units with that unit's
        // CPM and code 102. The host hears of the failure either way.
        if (unit != null) {
            BidResultHandler(this, unit, 102, unit.getCpm(), unit.getNetwork())
                .sendLossNotices(units)
        }

        host.onBiddingFailed()
    }

    override fun warn(message: String, agent: BiddingCallback) {
        // Each line reads as the host tag, then Bidding, then the network in brackets, then the
        // message.
        Log.println(
            Log.WARN,
            "CAS.AI", getLogTag() + " [" + agent.getNetwork() + "] " + message
        )
    }

    /**
     * Debug messages are dropped.
     */
    override fun debug(message: String, agent: BiddingCallback, isTimeout: Boolean) {
    }

    override fun onUnitCompleted(agent: BiddingCallback) {
        // Each completed unit is passed to the host with the value 1.
        host.updateUnit(agent, 1)
    }

    fun logTag() = getLogTag()

    fun logError(message: String, unit: BiddingBase) {
        Log.e("CAS.AI", getLogTag() + " [" + unit.getNetwork() + "] " + message)
    }

    fun getLogTag(): String {
        return host.getLogTag() + " Bidding"
    }

    override fun getContext(): Context {
        return host.getContext()
    }

    override fun getAdSize(): AdSize {
        return host.getAdSize()
    }

    override fun getType(): AdType {
        return adType
    }

    /**
     * Returns the unit with the highest CPM among those holding a bid, or null when none holds
     * one. Ties go to the later unit, so for CPMs 2.0 and 2.0 the second is picked.
     */
    fun getBestUnit(): BiddingBase? {
        var best: BiddingBase? = null
        units.forEach {
            if (it.hasBid()) {
                val unit = best
                if (unit == null || !(unit.getCpm() > it.getCpm())) {
                    best = it
                }
            }
        }
        return best
    }

    /**
     * Works like getBestUnit, but a unit counts only when its adapter reports ready and either the
     * device is connected or the adapter may show offline. A higher bid that is not ready
     * therefore gives way to a lower ready one.
     */
    fun getBestReadyUnit(): BiddingBase? {
        var best: BiddingBase? = null
        val isNetworkConnected = AdSession.networkState.isConnected()
        units.forEach {
            if (it.hasBid()) {
                val unit = best
                if (unit == null || !(unit.getCpm() > it.getCpm())) {
                    val adapter = it.adapter
                    if (adapter != null && adapter.isAdReady()) {
                        // A ready unit held back only by the missing connection logs a warning
                        // each time it is considered.
                        if (isNetworkConnected || adapter.allowShowWithoutNetwork) {
                            best = it
                        } else adapter.warning("Ready but show are not allowed without network connection")
                    }
                }
            }
        }
        return best
    }

    /**
     * Idle means no pass is running and no load timeout is pending.
     */
    fun isIdle(): Boolean {
        return loader == null && !timeout.isActive()
    }
}
