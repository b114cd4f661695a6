/*
 * A bidding unit for a cross-mediated network that never bids: requestBid skips it with a message
 * naming the network, and hasBid is always false, so the best-bid lookups never pick it.
 */
package com.velvovik.internal.bidding

import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.MediationConfig
import com.velvovik.mediation.bidding.BiddingBase

internal class CrossMediationBiddingUnit(
    config: MediationConfig,
    val networkName: String
) : BiddingBase(0, config, "") {

    override fun createAgent(): AdAdapter {
        TODO()
    }

    override fun requestBid(request: BidRequestBuilder) {
        skip("Cross mediation: $networkName")
    }

    override fun hasBid(): Boolean {
        return false
    }
}
