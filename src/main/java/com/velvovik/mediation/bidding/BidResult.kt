package com.velvovik.mediation.bidding

import org.json.JSONObject

/** A bid: its price in the currency, with the network's ids and the token that loads its ad. */
class BidResult(
    val adMarkup: Any?,
    val extras: Any?,
    val bidId: String?,
    val currency: String,
    val price: Double,
    val token: String?,
    /** What the token is: 0 an ad markup, 3 a network's bid token. */
    val tokenType: Int
) {
    /**
     * A price-only bid in USD, with no ids, markup or token, and tokenType 0.
     */
    constructor(price: Double) : this(null, null, null, "USD", price, null, 0)
}

typealias BidPrice = BidResult

/** A bid request that ended without a bid. code: 0 other, 2 no connection, 3 no bid, 6 invalid placement. */
class BiddingResult(val code: Int, val message: String, val json: JSONObject?)

/** One bid of an OpenRTB response. */
class BidInfo(private val bid: JSONObject) {
    /**
     * A missing or empty adm becomes null.
     */
    @JvmField
    val markup: String? = bid.optString("adm").ifEmpty { null }

    /**
     * 0.0 when the price is missing, which checkBidResponse treats as no bid.
     */
    val price get() = bid.optDouble("price", 0.0)

    /**
     * A missing or empty id gives null.
     */
    fun getBidId(): String? = bid.optString("id").ifEmpty { null }

    /** The bid's notice URL of that name with the auction's price and loss reason filled in. */
    fun getTrackingUrl(name: String, markup: String?, price: Double, lossReason: Int): String? =
        bid.optString(name).ifEmpty { null }
            ?.replace("\${AUCTION_PRICE}", price.toString())
            ?.replace("\${AUCTION_LOSS}", lossReason.toString())
            ?.replace("\${AUCTION_BID_ID}", getBidId().orEmpty())
}
