// Stand-in for Chartboost SDK internals: the callback dispatch and the response limits store.
package com.chartboost.sdk.impl

import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback

object AdCallbackDispatcher {
    @JvmStatic
    fun dispatchCallback(callback: AdCallback, ad: Ad, error: String?) = callback.onAdEvent(ad, error)
}

class RequestParams(val endpoint: String)

class ResponseData(val body: String)

/** The last response of each endpoint. */
class OffsetLimits {
    val responses = HashMap<String, ResponseData>()

    companion object {
        @JvmStatic
        fun handleResponse(limits: OffsetLimits, params: RequestParams, data: ResponseData) {
            limits.responses[params.endpoint] = data
        }
    }
}
