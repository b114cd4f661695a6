/*
 * Runs one Pangle bidder in the mediation auction. loadAd creates the adapter for the requested
 * format, attaches it and starts its load. When the load finishes, onBidLoaded reads the price
 * Pangle returned and sets status and bidPrice before passing on to the base class. sendResult
 * later tells the Pangle ad whether it won or lost, giving a loss reason and the winning network's
 * short name.
 */
package com.velvovik.adapters.pangle

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.bidding.BidResultHandler
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.MediationConfig
import com.velvovik.mediation.bidding.BidPrice
import com.velvovik.mediation.bidding.BiddingBase
import com.velvovik.mediation.bidding.BiddingResult
import org.json.JSONObject
import java.util.Locale

internal class PangleBiddingAdapter(
    index: Int,
    config: MediationConfig,
    slotId: String,
    private val nativeEnabled: Boolean
) : BiddingBase(index, config, slotId) {

    /**
     * Throws if no adapter has been attached yet, which loadAd does.
     */
    override fun requireAdapter(): AdAdapter {
        return getAdapter()!!
    }

    override fun isAvailable(): Boolean {
        return super.isAvailable() && getAdapter()?.isReady() == true
    }

    override fun sendResult(result: BidResultHandler) {
        val bidClient = (getAdapter() as? PangleAdSource)?.getClientBidding()
        // Without a bidding object nothing is reported to Pangle: the winner is notified with an
        // error JSON, and completeBid is not called.
        if (bidClient == null) {
            result.notifyWinner(JSONObject().put("error", "Bid client is null"))
            return
        }
        if (result.isSuccessful()) {
            bidClient.win(result.price)
            result.notifyWinner(null)
        } else {
            // For example, a loss to "MAX" with statusCode 103 is sent as loss(price, "102",
            // "applovin"). Unlisted networks are lowercased, so "Unity" becomes "unity", and any
            // status other than 2, 100, 102 or 103 becomes "1".
            val type = when (result.network) {
                "Tapjoy" -> "tapjoy"
                "MAX" -> "applovin"
                "AdMob" -> "admob"
                "IronSource" -> "is"
                "Facebook" -> "fan"
                "AppLovin" -> "applovin"
                else -> result.network.lowercase(Locale.ENGLISH)
            }
            val reason = when (result.statusCode) {
                2 -> "2"
                100 -> "100"
                102, 103 -> "102"
                else -> "1"
            }
            bidClient.loss(result.price, reason, type)
            completeBid()
        }
    }

    override fun onBidLoaded(adapter: AdAdapter) {
        // Callbacks from any adapter other than the one currently attached are ignored.
        if (adapter != getAdapter()) return
        val adInfo = (adapter as? PangleAdSource)?.getPangleAd()?.mediaExtraInfo
        if (adInfo == null) {
            onBidFailed(BiddingResult(0, "Loaded but ad info is null", null))
        } else {
            val price = adInfo["price"] as? Number
            if (price == null) {
                onBidFailed(BiddingResult(0, "Loaded but price is null", null))
            } else {
                val cpm = price.toDouble()
                // A positive price is used as is with status 1. A price of zero or less gets
                // status 2 and bids bidFloor, or 0.001 when the floor is not positive; for
                // example, price 0 with bidFloor 0.5 bids 0.5.
                if (cpm > 0.0) {
                    status = 1
                    bidPrice = BidPrice(cpm)
                } else {
                    adapter.logWarning("Loaded with unknown price")
                    status = 2
                    bidPrice = BidPrice(if (bidFloor > 0.0) bidFloor else 0.001)
                }
                super.onBidLoaded(adapter)
            }
        }
    }

    override fun loadAd(requestBuilder: BidRequestBuilder) {
        val nextAdapter: AdAdapter?
        when (format) {
            1 -> {
                nextAdapter = if (nativeEnabled) PangleNative(slotId) else PangleBanner(slotId)
            }
            2 -> {
                nextAdapter = PangleInterstitial(slotId)
            }
            4 -> {
                nextAdapter = PangleRewarded(slotId)
            }
            else -> {
                nextAdapter = null
            }
        }
        if (nextAdapter == null) {
            failBid("Not supported format")
        } else {
            // onBidLoaded ignores adapters that are not attached, so the adapter is attached and
            // given this listener before its load starts.
            attachAdapter(nextAdapter)
            nextAdapter.listener = this
            nextAdapter.load()
        }
    }
}
