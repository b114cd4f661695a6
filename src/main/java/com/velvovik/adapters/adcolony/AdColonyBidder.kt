/*
 * Builds an OpenRTB-style JSON bid request for an AdColony zone and posts it. The request carries
 * device data, one impression with a banner or video object and the SDK's bid data, then app and
 * user info.
 */
package com.velvovik.adapters.adcolony

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationConfig
import com.velvovik.mediation.bidding.BiddingBase

/** Bids for an AdColony zone over OpenRTB with the bid data AdColony's SDK collected. */
internal class AdColonyBidder(flag: Int, config: MediationConfig, zoneId: String) : BiddingBase(flag, config, zoneId) {

    /**
     * body is a streaming JSON writer, so these calls must keep this order, and every object
     * opened must be closed.
     */
    fun requestBid(builder: BidRequestBuilder, bidData: String) {
        val body = builder.buildDeviceRequest(1)
        builder.addImpression(placementId, "AdColony", null, body)
        // Format 1 is described as a banner; every other format as video.
        body.key(if (format == 1) "banner" else "video").`object`()
        builder.addAdSize(body)
        body.endObject()
        body.key("ext").`object`().key("bid_data").value(bidData).endObject()
        builder.endRequest(body)
        body.key("app").`object`()
        builder.addAppInfo(body)
        body.endObject().key("user").`object`()
        builder.addUserInfo(body)
        body.endObject().endObject()
        // The bid address comes from the system property cas.bid.adcolony.url, with a built-in
        // default.
        sendBidRequest(System.getProperty("cas.bid.adcolony.url", "http://localhost:8091/adcolony/bid"), body.toString())
    }
}
