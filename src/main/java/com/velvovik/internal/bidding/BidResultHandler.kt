/*
 * Holds one bid outcome for a BiddingManager: the status code, price, network and winning unit. As
 * a BidResponse listener it passes each response to notifyWinner. When the status is 0 and a unit
 * is present, notifyWinner reuses or creates that unit's adapter and binds it to the session. It
 * then reports the adapter as loaded, starts the session loader, or leaves it alone. If any of
 * these steps throws, the loader is cancelled and the unit is marked failed so the controller can
 * go on loading. sendLossNotices sends results for every other unit that needs a notice.
 */
package com.velvovik.internal.bidding

import androidx.annotation.WorkerThread
import com.velvovik.internal.services.AdSession
import com.velvovik.internal.services.BidResponse
import com.velvovik.mediation.bidding.BiddingBase
import org.json.JSONObject

internal class BidResultHandler(
    val session: BiddingManager,
    val unit: BiddingBase?,
    @JvmField val statusCode: Int,
    @JvmField val price: Double,
    val network: String
) : BidResponse.Listener {

    /**
     * Only a status of 0 counts as success; any other code makes notifyWinner do nothing.
     */
    fun isSuccessful() = statusCode == 0

    fun notifyWinner(json: JSONObject?) {
        if (isSuccessful()) unit?.let { bidding ->
            session.logTag()
            bidding.networkName()
            AdSession.consent
            try {
                // An existing adapter is reused, otherwise a new one is created. The session is
                // set as manager after binding.
                val agent = bidding.adapter ?: bidding.createAdapter()
                bidding.bindAdapter(agent, session)
                agent.manager = session
                // An adapter whose loadState is 2 is left untouched: it gets no loaded report and
                // no loader start.
                if (agent.loadState == 2) {
                    session.logTag()
                    bidding.networkName()
                } else if (agent.isLoaded()) {
                    session.logTag()
                    bidding.networkName()
                    session.onAdapterLoaded(agent)
                } else {
                    session.logTag()
                    bidding.networkName()
                    session.loader?.start(agent)
                }
            } catch (t: Throwable) {
                // A throw while creating, binding or starting the adapter cancels the loader and
                // sets a retry delay on the unit. The failure is then reported and the controller
                // is told to go on loading.
                session.logError("Load content failed: $t", bidding)
                session.loader?.cancel()
                bidding.setError(t.toString(), 0, BiddingBase.RETRY_DELAY_MS)
                session.controller.onUnitFailed(bidding, 1)
                session.controller.continueLoading()
            }
        }
    }

    /**
     * This handler is passed as the response listener. If sending throws, notifyWinner is called
     * directly, so the winner can still load.
     */
    fun sendNotice(bidding: BiddingBase) {
        try {
            bidding.sendResult(this)
        } catch (t: Throwable) {
            session.logError("Send notice failed: $t", bidding)
            notifyWinner(null)
        }
    }

    @WorkerThread
    fun sendLossNotices(units: Array<BiddingBase>) {
        for (item in units) {
            // The winning unit is skipped, and so is any unit that reports no notice is needed.
            if (item != unit && item.isNoticeRequired()) {
                sendNotice(item)
            }
        }
        session.logTag()
        AdSession.consent
    }

    /**
     * Without JSON, a fallback object is built that holds the price as a string under "error" and
     * the status code under "code".
     */
    override fun onBidResponse(response: BidResponse) {
        notifyWinner(
            response.json() ?: JSONObject()
                .put("error", response.price.toString())
                .put("code", response.statusCode)
        )
    }

}
