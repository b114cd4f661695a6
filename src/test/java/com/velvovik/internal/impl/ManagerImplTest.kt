/*
 * Robolectric tests for ManagerImpl against a local SettingsServer. They cover initialisation with
 * the server's settings, an interstitial loaded down a waterfall with a second show inside the
 * interval, and a consent accept being stored. setUp points the settings URL at the server and
 * resets shared state: gdprStatus 0, no current fullscreen content, and a last shown time of 0.
 * Because of that reset, a show from an earlier test cannot count against the interval. initialize
 * builds the manager through the public builder and blocks until its initialisation result
 * arrives.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.os.Looper
import android.view.View
import ads.AdCallback
import ads.AdType
import ads.ConsentGPPModel
import ads.InitializationResult
import ads.Limit
import casserver.SettingsServer
import cas.UserStore
import com.cleversolutions.ads.android.CAS
import com.obdetra.daily20.R
import com.velvovik.internal.content.FullScreenContentWrapper
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.AppExecutors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.getCleverPreferences
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class ManagerImplTest {
    private val server = SettingsServer()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        System.setProperty("cas.settings.url", server.url)
        ServiceLocator.privacy.gdprStatus = 0
        FullscreenContent.current = null
        // Without this reset, the first show in the interstitial test could fall inside an
        // interval left by an earlier show.
        FullScreenContentWrapper.lastShownTime.set(0)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("cas.settings.url")
    }

    /**
     * This gives up after 500 polls, about five seconds. Draining the main looper first lets
     * posted callbacks run before each check.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Builds a manager as the app does and waits for its initialisation result. */
    private fun initialize(vararg types: AdType): Pair<ManagerImpl, InitializationResult> {
        // The cast gives the tests access to internal members such as adEventListeners,
        // settingsData and interstitialManager.
        val manager = CAS.buildManager().withCasId("com.example.ads").withAdTypes(*types).build(activity) as ManagerImpl
        val result = AtomicReference<InitializationResult>()
        manager.adEventListeners.addToFront(Limit { result.set(it) })
        waitFor { result.get() != null }
        return manager to result.get()
    }

    @Test
    fun initializationEndsWithTheServerSettings() {
        // Seeing 45 in UserStore.settings afterwards shows that the settings came from this
        // server.
        server.interstitialInterval = 45
        val (manager, result) = initialize(AdType.Banner, AdType.Interstitial)
        assertNull(result.error)
        assertTrue(result.manager === manager && result.isConsentRequired)
        assertEquals(45, UserStore.settings.interstitialInterval)
        // The server's settings list a single network, "Placeholder".
        assertEquals(arrayOf("Placeholder"), manager.settingsData.d.map { it.getNetwork() }.toTypedArray())
    }

    @Test
    fun interstitialLoadsDownTheWaterfallAndShownWithinTheIntervalFailsWith2001() {
        // Cached settings: the higher floor's placement has no fill, the lower one's loads.
        activity.getCleverPreferences().edit().putString("cas_settings_com_example_ads",
            """{"b":[2.0,1.0],"d":[{"net":"Unity","id":"nofill-inter"},{"net":"Unity","id":"inter"}],"f":1,"g":1,"n":30}""").commit()
        // The cached JSON above is stored under the cas id with dots turned into underscores:
        // com.example.ads becomes cas_settings_com_example_ads. This test's result shows it was
        // read.
        val (manager, _) = initialize(AdType.Interstitial)
        AppExecutors.mediation.post(manager.ManagerTask(2, null)) // StartInter: load
        // The first placement starts with "nofill", so it fails with no fill and loading moves on
        // to "inter".
        waitFor { manager.isInterstitialReady() }
        assertEquals("inter", manager.interstitialManager.ad?.slotId)
        val events = mutableListOf<String>()
        val callback = object : AdCallback {
            override fun onShown() { events += "shown" }
            override fun onShowFailed(code: Int, message: String?) { events += "failed $code" }
        }
        manager.showInterstitial(activity, callback)
        // The placeholder dialog and its shown callback arrive through main-looper posts, so the
        // test waits for the first event.
        waitFor { events.isNotEmpty() }
        // No wait follows this call, so the 2001 failure must be reported before showInterstitial
        // returns.
        manager.showInterstitial(activity, callback)
        assertEquals(listOf("shown", "failed 2001"), events)
    }

    @Test
    fun consentAcceptIsStoredAndReported() {
        // -1 marks that the dismiss listener has not reported yet.
        val status = AtomicInteger(-1)
        ServiceLocator.consent.flow = ConsentGPPModel(true).also {
            it.activity = activity
            it.dismissListener = ConsentGPPModel.DismissListener { s -> status.set(s) }
        }
        initialize(AdType.Banner)
        // The consent dialog appears only after initialisation starts the flow, so the test waits
        // for it to show.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cas_consent_accept)!!.performClick()
        waitFor { status.get() != -1 }
        assertEquals(1, status.get())
        // The default of 0 makes a missing stored value fail here as well.
        assertEquals(1, activity.getCleverPreferences().getInt("privacy_gdpr", 0))
    }
}
