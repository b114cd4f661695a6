// Stand-in for the Vungle SDK: its bid tokens and the ads loaded from a won bid.
package com.vungle.warren

import android.content.Context
import adnetwork.StandInAd

/** Started, with no list of placements: every placement id is taken. */
object Vungle {
    /**
     * Always true here; Vungle reports false until its init completes.
     */
    @JvmStatic
    fun isInitialized() = true

    @JvmStatic
    fun getValidPlacements(): Collection<String> = emptyList()

    @JvmStatic
    fun getAvailableBidTokens(context: Context, placementId: String, size: Int) = "vungle-token-$placementId"
}

typealias VungleAdListener = StandInAd.Listener

class VungleAd(placementId: String) : StandInAd(placementId) {
    fun load() = loadFromBid(id)
}
