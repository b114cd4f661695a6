/*
 * Robolectric tests for a two-bidder round and for the contents of a myTarget bid request, both
 * answered by a local BidServer. setUp sends myTarget bid requests to that server, gives AdSession
 * a context service backed by a fresh activity, fixes the device IP and reloads the adapters. It
 * also empties the shared notice list, so the exact list asserted later holds only this test's
 * notices. tearDown stops the server and clears the URL property.
 */
package com.velvovik.internal.bidding

import android.app.Activity
import android.os.Looper
import adnetwork.StandIn
import ads.AdSize
import ads.AdType
import bidserver.BidServer
import com.velvovik.adapters.MyTargetAdapter
import com.velvovik.adapters.mintegral.MintegralFullscreenAdapter
import com.velvovik.adapters.mytarget.MyTargetBidder
import com.velvovik.internal.MediationData
import com.velvovik.internal.mediation.FullscreenAdManager
import com.velvovik.internal.services.AdSession
import com.velvovik.internal.services.AdapterRegistry
import com.velvovik.internal.services.ContextServiceImpl
import com.velvovik.mediation.MediationConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BiddingTest {
    private val server = BidServer()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Routes myTarget bid requests to this test's BidServer; the second test reads them back
        // from server.requests.
        System.setProperty("cas.bid.mytarget.url", server.url + "/api/bid")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdSession.setContextService(ContextServiceImpl(activity.application, activity))
        // The second test expects this exact address as device.ip in the request.
        AdSession.device.ipAddress = "10.0.0.2"
        AdSession.consent.flow = null
        AdapterRegistry.loadAdapters()
        StandIn.notices.clear()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("cas.bid.mytarget.url")
    }

    /**
     * Polls up to 500 times, 10 ms apart, so it gives up after about five seconds. The main looper
     * is drained before each check because network answers are posted to the main thread.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun entry(net: String, id: String) = MediationConfig().also {
        it.net = net
        it.id = id
    }

    @Test
    fun roundLoadsTheHigherBidAndTellsTheLoserItsPrice() {
        // Prices are keyed by the placement the network sees: the Mintegral entry "pl:unitA"
        // reaches it as unitA, as the expected notice shows.
        StandIn.prices["unitA"] = 2.0
        StandIn.prices["123"] = 1.5
        // myTarget comes first in the list but bids 1.5, so Mintegral's 2.0 should win regardless
        // of order.
        val data = MediationData().apply { d = arrayOf(entry("MyTarget", "123"), entry("Mintegral", "pl:unitA")) }
        val manager = FullscreenAdManager(AdType.Interstitial, data, floatArrayOf(0.5f, 0.5f), null)
        manager.load()
        // Readiness alone is not enough to wait for, because the loser's notice is delivered
        // separately.
        waitFor { manager.isReady() && StandIn.notices.any { "loss" in it } }
        assertTrue(manager.ad is MintegralFullscreenAdapter)
        // The winner is told its own price, 2.0. The loser, named by its bid path, is told the
        // winning 2.0 rather than its own 1.5.
        assertEquals(listOf("Mintegral unitA win 2.0", "/api/bid 123 loss 2.0"), StandIn.notices)
    }

    @Test
    fun myTargetRequestCarriesTheSlotFloorAndBidderToken() {
        val bidder = MyTargetBidder(1, entry("MyTarget", "77"), 77, AdSize.Banner, MyTargetAdapter().also { it.appID = "app-9" }, false)
        AdSession.privacy.ccpaStatus = 1
        // The request's bidfloor is expected to equal this 0.75.
        val builder = BidRequestBuilder(activity, AdSize.Banner).also { it.priceFloor = 0.75 }
        // prepare runs before requestBid, so the builder already holds the bidder's data when the
        // request is sent.
        builder.prepare(bidder)
        bidder.requestBid(builder)
        waitFor { server.requests.isNotEmpty() }
        val request = server.requests[0]
        val imp = request.getJSONArray("imp").getJSONObject(0)
        assertEquals("77", imp.getString("tagid"))
        assertEquals(0.75, imp.getDouble("bidfloor"), 0.0)
        // AdSize.Banner is expected to yield a banner height of 50.
        assertEquals(50, imp.getJSONObject("banner").getInt("h"))
        assertEquals("app-9", request.getJSONObject("app").getString("id"))
        // The buyer id is the bidder token, which here is "mt-token-" followed by the app's
        // package name.
        assertEquals("mt-token-" + activity.packageName, request.getJSONObject("user").getString("buyeruid"))
        assertEquals("10.0.0.2", request.getJSONObject("device").getString("ip"))
        // This value is expected for the ccpaStatus of 1 set above.
        assertEquals("1YY-", request.getJSONObject("regs").getJSONObject("ext").getString("us_privacy"))
    }
}
