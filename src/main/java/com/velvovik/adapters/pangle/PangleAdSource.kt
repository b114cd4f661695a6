package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd

/** A Pangle adapter's loaded ad, for its price and its win and loss notices. */
interface PangleAdSource {
    /**
     * Both getters may return null, so callers must check before reading a price or sending a
     * notice.
     */
    fun getPangleAd(): PangleAd?

    fun getClientBidding(): PAGClientBidding?
}
