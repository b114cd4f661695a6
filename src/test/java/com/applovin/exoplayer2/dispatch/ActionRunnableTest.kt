/*
 * Checks that ActionRunnable, built from a target, a result and an error or extra value, delivers
 * them to the target when run. Mintegral and InMobi bidders either take a bid's price and token or
 * record why there is none. In-app message listener entries receive the message together with its
 * action or error reason, in the order they are run.
 */
package com.applovin.exoplayer2.dispatch

import adnetwork.StandIn
import com.google.firebase.inappmessaging.InAppMessagingDisplayCallbacks.ErrorReason
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBridgeIds
import com.velvovik.adapters.inmobi.InMobiBidder
import com.velvovik.adapters.mintegral.MintegralBidder
import com.velvovik.mediation.MediationConfig
import display.ListenerRegistry
import model.InAppMessage
import model.MessageAction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    private val config = MediationConfig()

    /**
     * Each bidder gets its own ids, with placement "pl" and the given unit.
     */
    private fun mintegral(unit: String) = MintegralBidder(2, config, MBridgeIds("pl", unit), null)

    @Test
    fun bidderResultsGiveTheUnitItsBidOrItsFailure() {
        val ids = MBridgeIds("pl", "u1")
        val won = MintegralBidder(2, config, ids, null)
        ActionRunnable(won, BidResponsed("1.25", "token", "b1", "USD", "u1"), "").run()
        assertTrue(won.hasBid())
        assertEquals(1.25, won.getCpm(), 0.0)
        // The bid token is written onto the ids object handed to the bidder, so the test reads it
        // there.
        assertEquals("token", ids.bidToken)

        val unpriced = mintegral("u2")
        ActionRunnable(unpriced, BidResponsed("n/a", "token", "b2", "USD", "u2"), "").run()
        // A price that does not parse as a double gives a status message quoting it and a loss
        // notice naming the unit and the price.
        assertEquals("Price is empty or not Double: n/a", unpriced.statusMessage)
        assertTrue(StandIn.notices.contains("Mintegral u2 loss n/a price"))

        val failed = mintegral("u3")
        // With no response, the error text alone moves the bidder to status 4.
        ActionRunnable(failed, null, "Request timeout").run()
        assertEquals(4, failed.status)

        val inMobi = InMobiBidder(2, config, "p")
        // InMobi takes the price from the meta info and the source name from its JSON's
        // adSourceName.
        ActionRunnable(inMobi, AdMetaInfo(0.9, JSONObject().put("adSourceName", "Net")), InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR, "")).run()
        assertEquals("Net", inMobi.sourceName)
        assertEquals(0.9, inMobi.getCpm(), 0.0)
        val noFill = InMobiBidder(2, config, "q")
        // No response plus a NO_FILL status leaves the status's message on the bidder.
        ActionRunnable(noFill, null, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No fill")).run()
        assertEquals("No fill", noFill.statusMessage)
    }

    @Test
    fun inAppMessageListenersHearTheClickAndTheError() {
        val heard = mutableListOf<String>()
        val message = InAppMessage("c1")
        // Each entry passes the message and the action or reason to its lambda, so heard keeps the
        // order of the two runs.
        ActionRunnable(ListenerRegistry.ClickListenerEntry { m, a -> heard += "click ${m.campaignId} ${a.actionUrl}" },
            message, MessageAction("https://example.com")).run()
        ActionRunnable(ListenerRegistry.ErrorListenerEntry { m, r -> heard += "error ${m.campaignId} $r" },
            message, ErrorReason.IMAGE_FETCH_ERROR).run()
        assertEquals(listOf("click c1 https://example.com", "error c1 IMAGE_FETCH_ERROR"), heard)
    }
}
