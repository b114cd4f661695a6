package com.velvovik.adapters

import ads.AdSize
import ads.AdType
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import com.tapjoy.Tapjoy
import com.velvovik.adapters.mintegral.MintegralBidder
import com.velvovik.adapters.mytarget.MyTargetBidder
import com.velvovik.adapters.pangle.PangleBiddingAdapter
import com.velvovik.adapters.tapjoy.TapjoyVideoAd
import com.velvovik.adapters.unity.UnityBannerAdapter
import com.velvovik.adapters.unity.UnityInterstitialAdapter
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationConfig
import com.velvovik.mediation.bidding.BiddingBase

/** A banner size as the networks number it: 0 320x50, 1 728x90, 2 300x250. */
private fun sizeCode(size: AdSize?) = when {
    // No size or under 90 high gives 0, under 250 high gives 1, else 2. E.g. a height of 100 gives
    // 1 and a height of 250 gives 2.
    size == null || size.height < 90 -> 0
    size.height < 250 -> 1
    else -> 2
}

/** Pangle bids by loading its ad: the loaded ad's price is the bid. */
class PangleAdapter : MediationAdapter("Pangle") {
    /**
     * Null for every type, so Pangle ads come only through bidding.
     */
    override fun createAd(type: AdType, info: MediationConfig, size: AdSize?): AdAdapter? = null

    override fun initBidding(flag: Int, info: MediationConfig, size: AdSize?): BiddingBase = PangleBiddingAdapter(flag, info, info.id, false)
}

class UnityAdapter : MediationAdapter("Unity") {
    override fun createAd(type: AdType, info: MediationConfig, size: AdSize?) = when (type) {
        // The banner gets the size code of the requested size.
        AdType.Banner -> UnityBannerAdapter(info.id).also { it.size = sizeCode(size) }
        else -> UnityInterstitialAdapter(info.id)
    }
}

/** Tapjoy connects when the manager starts; its placements show videos. */
class TapjoyAdapter : MediationAdapter("Tapjoy") {
    /**
     * True, so this adapter starts with the manager, not on its first ad.
     */
    override val isEarlyInit get() = true

    override fun initialize() {
        Tapjoy.connect()
        // Initialization is reported as done right after connect is called, without waiting for a
        // result.
        onInitialized(null)
    }

    /**
     * Banners get no ad; every other type gets a video ad of the entry's id.
     */
    override fun createAd(type: AdType, info: MediationConfig, size: AdSize?) =
        if (type == AdType.Banner) null else TapjoyVideoAd(info.id)
}

/** Mintegral bids through its SDK; the entry's id is "<placement id>:<unit id>". */
class MintegralAdapter : MediationAdapter("Mintegral") {
    /**
     * Null for every type, so Mintegral ads come only through bidding.
     */
    override fun createAd(type: AdType, info: MediationConfig, size: AdSize?): AdAdapter? = null

    override fun initBidding(flag: Int, info: MediationConfig, size: AdSize?): MintegralBidder {
        // "12:34" gives placement "12" and unit "34"; with no colon the placement is empty and the
        // whole id is the unit.
        val ids = MBridgeIds(info.id.substringBefore(':', ""), info.id.substringAfter(':'))
        // A banner size is passed only for flag 1 with a size given; otherwise null.
        return MintegralBidder(flag, info, ids, if (flag == 1 && size != null) BannerSize(size.width, size.height) else null)
    }
}

/** myTarget bids over OpenRTB; the entry's id is the slot id. */
class MyTargetAdapter : MediationAdapter("MyTarget") {
    /** The app's id at myTarget's SSP. */
    var sspId = ""

    override fun createAd(type: AdType, info: MediationConfig, size: AdSize?): AdAdapter? = null

    /**
     * A slot id that is not an integer, such as "abc", gives no bidder.
     */
    override fun initBidding(flag: Int, info: MediationConfig, size: AdSize?) =
        info.id.toIntOrNull()?.let { MyTargetBidder(flag, info, it, size, this, false) }
}
