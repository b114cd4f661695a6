// Stand-in for the Mintegral SDK's bidding: a bid at the stand-in's price unless the floor is higher.
package com.mbridge.msdk.mbbid.out

import android.content.Context
import adnetwork.StandIn

interface BidListennning {
    fun onFailed(message: String)

    fun onSuccessed(response: BidResponsed)
}

class BannerBidRequestParams(val placementId: String, val unitId: String, val floor: String?, val width: Int, val height: Int)

class BidLossCode private constructor(val reason: String) {
    companion object {
        @JvmStatic
        fun bidTimeOut() = BidLossCode("timeout")

        @JvmStatic
        fun bidPriceNotHighest() = BidLossCode("price")
    }
}

class BidResponsed(val price: String, val bidToken: String?, val bidId: String, val cur: String, private val unitId: String) {
    /**
     * The context is ignored and the notice only joins StandIn.notices, whereas Mintegral's SDK
     * reports the win to its servers; sendLossNotice does the same.
     */
    fun sendWinNotice(context: Context?) {
        StandIn.notices += "Mintegral $unitId win $price"
    }

    fun sendLossNotice(context: Context?, code: BidLossCode) {
        StandIn.notices += "Mintegral $unitId loss $price ${code.reason}"
    }
}

class BidManager(private val placementId: String, private val unitId: String, private val floor: String?) {
    private var listener: BidListennning? = null

    constructor(params: BannerBidRequestParams) : this(params.placementId, params.unitId, params.floor)

    fun setBidListener(listener: BidListennning) {
        this.listener = listener
    }

    fun bid() = StandIn.post {
        val price = StandIn.price(unitId)
        val error = StandIn.loadError(unitId)
        when {
            error != null -> listener?.onFailed(StandIn.message(error))
            price < (floor?.toDouble() ?: 0.0) -> listener?.onFailed("No bid above the floor")
            else -> listener?.onSuccessed(BidResponsed(price.toString(), "mb-$unitId-${System.nanoTime()}", "bid-$unitId", "USD", unitId))
        }
    }
}
