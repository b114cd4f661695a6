/*
 * Drives the Callbacks wrapper around several kinds of object and checks each object's state
 * afterwards. Task continuations feed a completion source, finish a report by deleting its file,
 * and activate fetched remote config. Predicates judge campaign caches and campaigns against a
 * clock fixed at 1000. Remote-config results come through the main looper, so the looper is idled
 * before each result is read.
 */
package androidx.core.view.inputmethod

import android.os.Looper
import app.ads.consent.CampaignCache
import app.ads.consent.CampaignEligibility
import app.ads.consent.TestDeviceHelper
import campaigns.CampaignsResponse
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import proto.Campaign
import reports.ReportResult
import reports.ReportSender
import time.Clock
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    private val clock = Clock { 1000L }

    @Test
    fun taskContinuationsPassResultsOnAndActivateNewConfig() {
        val source = TaskCompletionSource<Any>()
        Callbacks(source).then(Tasks.forResult("done"))
        // The later failed task leaves the "done" already set on the source in place.
        Callbacks(source).then(Tasks.forException<Any>(IllegalStateException()))
        assertEquals("done", source.task.result)

        val file = File.createTempFile("report", ".json")
        // A successful report returns true and deletes the report's file; a failed task returns
        // false.
        assertEquals(true, Callbacks(ReportSender()).then(Tasks.forResult(ReportResult("r1", file))))
        assertFalse(file.exists())
        assertEquals(false, Callbacks(ReportSender()).then(Tasks.forException<Any>(Exception())))

        // The lambda runs each job it is handed at once, on the calling thread.
        val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig { it.run() }
        val fetched = ConfigContainer(JSONObject())
        remoteConfig.fetchedConfigsCache.container = fetched
        val activated = Callbacks(remoteConfig).then(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activated.result)
        assertSame(fetched, remoteConfig.activatedConfigsCache.container)
        // With the fetched container already active, a second activation yields false.
        val again = Callbacks(remoteConfig).then(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, again.result)
    }

    @Test
    fun campaignLimitsKeepFreshCachesAndCampaignsInTheirWindow() {
        val app = RuntimeEnvironment.getApplication()
        val cache = Callbacks(CampaignCache(clock, app))
        // Against the clock's 1000, a response carrying 2000 passes, exactly 1000 fails, and 0
        // passes.
        assertTrue(cache.test(CampaignsResponse(2000)))
        assertFalse(cache.test(CampaignsResponse(1000)))
        assertTrue(cache.test(CampaignsResponse(0)))

        val eligibility = Callbacks(CampaignEligibility(TestDeviceHelper(false), clock))
        // A payload spanning 500 to 1500 holds 1000 and passes; the second campaign, with 1000 to
        // 2000 in the other slot, fails.
        assertTrue(eligibility.test(Campaign(1, Campaign.Payload(500, 1500), null)))
        assertFalse(eligibility.test(Campaign(2, null, Campaign.Payload(1000, 2000))))
        // A campaign with no payloads fails on an ordinary device but passes when the helper
        // reports a test device.
        assertFalse(eligibility.test(Campaign(0, null, null)))
        assertTrue(Callbacks(CampaignEligibility(TestDeviceHelper(true), clock)).test(Campaign(0, null, null)))
    }
}
