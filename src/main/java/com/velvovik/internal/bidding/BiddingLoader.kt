/*
 * Walks the round's bidding units in order on a background thread, asking at most one adapter per
 * pass for a bid or starting its initialization, and later loads the won unit's ad under a
 * timeout. A pass stops at the first unit it hands off. When an adapter finishes initializing, the
 * pass is posted again, and cancel detaches the loader from its manager.
 */
package com.velvovik.internal.bidding

import android.content.Context
import androidx.annotation.WorkerThread
import com.velvovik.internal.AdapterStates
import com.velvovik.internal.services.AdSession
import com.velvovik.internal.services.AdapterRegistry
import com.velvovik.internal.mediation.AdRequestBase
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.InitializationListener
import com.velvovik.mediation.MediationAdapter
import com.velvovik.sdk.base.AppExecutors
import com.velvovik.mediation.bidding.BiddingBase

internal class BiddingLoader(
    manager: BiddingManager,
    context: Context
) : Runnable, InitializationListener {

    /**
     * Cleared by cancel, after which start and run return at once.
     */
    var manager: BiddingManager? = manager

    /**
     * Built once from the host's ad size and shared by every unit; its price floor and unit are
     * set again before each bid request.
     */
    val request = BidRequestBuilder(context, manager.host.getAdSize())

    /** Loads the won bid's ad; the round hears its end, or its failure once the load timeout passes. */
    fun start(agent: AdAdapter) {
        val round = manager ?: return
        // The listener is set before load so that a result arriving at once still reaches the
        // manager.
        agent.setLoadListener(round)
        // Stored on the manager so its load callbacks can cancel it. loadTimeout is in seconds, so
        // 30 gives 30000 ms before failLoad(2) runs.
        round.timeout = AdRequestBase().apply {
            startTimeout(AdSession.loadTimeout * 1000) { agent.failLoad(2) }
        }
        agent.load()
    }

    /** Detaches this loader: its pending passes and its request end. */
    fun cancel() {
        manager = null
        request.cancel()
    }

    @WorkerThread
    override fun onInitialized(adapter: MediationAdapter) {
        // Posting the pass again restarts it from the first unit, so a unit whose adapter is now
        // initialized can request its bid.
        AppExecutors.background.post(this)
    }

    @WorkerThread
    override fun run() {
        val round = manager ?: return
        // A restricted session or a canceled request ends the pass without reporting completion to
        // the host.
        if (AdSession.isLoadRestricted(this)) {
            return
        } else if (request.isCanceled()) {
            return
        }

        for (unit in round.units) {
            // Units are taken in array order. One with status 2 ends the pass at once, and units
            // that cannot request are passed over without being reported.
            if (unit.status == 2) {
                return
            } else if (!unit.canRequest()) {
                continue
            } else if (unit.hasBid()) {
                manager?.host?.onLoadedBid(unit.getCpm())
                continue
            }

            // A network with no registered adapter is skipped without being reported as completed.
            val adSDK = AdapterRegistry.findAdapter(unit.getNetwork()) ?: continue
            try {
                if (adSDK.isInitialized) {
                    // The bid request is the last step of the pass, so only one request is in
                    // flight at a time.
                    unit.attachManager(manager)
                    request.priceFloor = round.host.priceFloor
                    request.prepare(unit)
                    unit.auctionId = request.auctionId
                    unit.requestBid(request)
                    return
                } else if (adSDK.state == 2 || adSDK.state == 1) {
                    unit.statusMessage = "Initialize"
                    unit.status = 1
                    adSDK.initialize(this)
                    return
                } else {
                    // Any other state leaves a reason on the unit, and the unit then falls through
                    // to completion.
                    val reason = adSDK.errorMessage ?: AdapterStates.describe(adSDK.state)
                    unit.statusMessage = reason
                }
            } catch (e: Throwable) {
                val reason = e.toString()
                round.warn(reason, unit)
                // A throw while preparing or requesting marks the unit failed with the standard
                // retry delay; the unit is then reported as completed below.
                unit.onRequestFailed(reason, BiddingBase.RETRY_DELAY_MS)
            }
            // Every unit that reached the adapter step and is not left pending is reported back to
            // the manager; a unit left pending is reported once its bid is answered.
            round.onUnitCompleted(unit)
        }
        // Only the loader the manager still holds finishes the round; a replaced loader ends
        // silently.
        if (this == round.loader) {
            round.loader = null
            round.host.onBiddingCompleted()
        }
    }
}
