package com.velvovik.internal.mediation

import android.content.Context
import ads.AdSize
import ads.AdType
import com.velvovik.mediation.BiddingCallback
import com.velvovik.mediation.bidding.BiddingBase
import com.velvovik.sdk.base.AppExecutors
import com.velvovik.sdk.base.HandlerTask
import java.util.UUID

/** The host of a bidding round: the manager of one ad type, told of the round's steps. */
internal interface MediationManager {
    /** The lowest price a bid must reach. */
    val priceFloor: Double

    fun getAdSize(): AdSize

    fun getLogTag(): String

    fun getContext(): Context

    /** A unit still holds a bid at this price from an earlier round. */
    fun onLoadedBid(cpm: Double)

    /** Every unit has answered: the host picks the winner. */
    fun onBiddingCompleted()

    /** The winner's ad has loaded. */
    fun onBiddingLoaded()

    /** The winner's ad failed to load. */
    fun onBiddingFailed()

    /** A unit's state changed; 1: its step ended. */
    fun updateUnit(unit: BiddingCallback, state: Int)

    fun onUnitFailed(unit: BiddingBase, state: Int)

    /** Goes on loading without the failed winner. */
    fun continueLoading()
}

/** What a bidding unit asks of the round it bids in. */
internal interface BiddingUnitListener {
    fun warn(message: String, agent: BiddingCallback)

    fun debug(message: String, agent: BiddingCallback, isTimeout: Boolean)

    fun onUnitCompleted(agent: BiddingCallback)

    fun getContext(): Context

    fun getAdSize(): AdSize

    fun getType(): AdType
}

/**
 * A request that can be cancelled and may time out. A bid request is built for one unit at a
 * time: prepare starts a new auction for it at the host's floor.
 */
internal open class AdRequestBase {
    /**
     * prepare copies this into the unit's bidFloor, so set it before prepare.
     */
    var priceFloor = 0.0
    var auctionId: String? = null
    @Volatile
    private var unit: BiddingBase? = null
    @Volatile
    private var canceled = false
    @Volatile
    private var timer: HandlerTask? = null

    open fun prepare(unit: BiddingBase) {
        this.unit = unit
        auctionId = UUID.randomUUID().toString()
        unit.bidFloor = priceFloor
        // Status 2 marks the unit as waiting for its bid, and isRequested depends on it.
        unit.status = 2
    }

    /** True while the unit this request was built for still waits for its answer. */
    fun isRequested(unit: BiddingBase) = this.unit === unit && unit.status == 2

    /** Runs the action on the SDK's thread unless the request ends first. */
    fun startTimeout(delayMillis: Int, onTimeout: Runnable) {
        // timer is cleared before the action runs. Inside it isActive is false, and a cancel from
        // it finds no timer to stop.
        timer = AppExecutors.postBackgroundDelayed(delayMillis) {
            timer = null
            onTimeout.run()
        }
    }

    /**
     * Dropping the unit makes isRequested false from now on. canceled is never reset, so a
     * cancelled request stays cancelled.
     */
    fun cancel() {
        canceled = true
        unit = null
        timer?.cancel()
        timer = null
    }

    fun isCanceled() = canceled

    /**
     * Active only while a timeout is pending. A request that never started one is never active.
     */
    fun isActive() = timer != null
}
