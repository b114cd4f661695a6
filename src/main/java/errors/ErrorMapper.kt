package errors

import com.velvovik.mediation.bidding.BiddingResult

/** A network's failure message as a bid failure: no fill 3, no connection or timeout 2, else 0. */
object ErrorMapper {
    @JvmStatic
    fun fromMessage(message: String?): BiddingResult {
        // Matching ignores case. A null message reads as empty and gets 0.
        val text = message?.lowercase().orEmpty()
        // Checked in order, so a text with both "no fill" and "timeout" gets 3.
        val code = when {
            "no fill" in text || "no bid" in text -> 3
            "network" in text || "connection" in text || "timeout" in text || "timed out" in text -> 2
            else -> 0
        }
        return BiddingResult(code, message ?: "Request failed", null)
    }
}
