// Stand-in for the Chartboost SDK's ad type.
package com.chartboost.sdk.ads

interface Ad {
    val location: String
}
