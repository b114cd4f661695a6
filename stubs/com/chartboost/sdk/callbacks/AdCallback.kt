// Stand-in for the Chartboost SDK's ad callback.
package com.chartboost.sdk.callbacks

import com.chartboost.sdk.ads.Ad

interface AdCallback {
    /** error is null on success. */
    fun onAdEvent(ad: Ad, error: String?)
}
