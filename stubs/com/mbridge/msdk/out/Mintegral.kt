// Stand-in for the Mintegral SDK's ids, sizes and ads loaded from a bid token.
package com.mbridge.msdk.out

import adnetwork.StandInAd

class MBridgeIds(val placementId: String, val unitId: String) {
    var bidToken: String? = null
}

class BannerSize(val width: Int, val height: Int)

typealias MBBidAdListener = StandInAd.Listener

/** An ad of a unit, loaded from its bid token. */
class MBBidAdHandler(ids: MBridgeIds) : StandInAd(ids.unitId)
