package com.velvovik.adapters.inmobi

import com.inmobi.ads.InMobiAdRequestStatus
import com.velvovik.mediation.MediationConfig
import com.velvovik.mediation.bidding.BiddingBase
import com.velvovik.mediation.bidding.BiddingResult

/** Bids for an InMobi placement with the price of the ad InMobi's SDK preloaded. */
class InMobiBidder(flag: Int, config: MediationConfig, placementId: String) : BiddingBase(flag, config, placementId)

object InMobiErrors {
    /** InMobi's request status as a bid failure: no fill 3, no network or timeout 2, else 0. */
    @JvmStatic
    fun toError(status: InMobiAdRequestStatus) = BiddingResult(
        when (status.statusCode) {
            InMobiAdRequestStatus.StatusCode.NO_FILL -> 3
            InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE, InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT -> 2
            else -> 0
        },
        status.message, null
    )
}
