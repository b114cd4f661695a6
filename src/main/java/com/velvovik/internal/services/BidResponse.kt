package com.velvovik.internal.services

import org.json.JSONObject

/** A bidding server's answer: its status, the clearing price and the response body. */
class BidResponse(val statusCode: Int, val price: Double, private val body: JSONObject?) {
    /**
     * May be null. The status code and price are set either way.
     */
    fun json() = body

    interface Listener {
        fun onBidResponse(response: BidResponse)
    }
}
