// Stand-in for the InMobi SDK's preloaded ad info and request status.
package com.inmobi.ads

import org.json.JSONObject

class AdMetaInfo(private val bid: Double, private val bidInfo: JSONObject) {
    fun getBid() = bid

    fun getBidInfo() = bidInfo
}

class InMobiAdRequestStatus(val statusCode: StatusCode, val message: String) {
    enum class StatusCode { NO_ERROR, NO_FILL, NETWORK_UNREACHABLE, REQUEST_TIMED_OUT, INTERNAL_ERROR }
}
