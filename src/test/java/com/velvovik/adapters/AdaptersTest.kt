/*
 * Exercises full-screen ad adapters for three networks, and the SCAR loader, with one shared
 * pattern. Each adapter reports through listener and callback into a single events list, and the
 * order of those events is what the tests check. loadShowFail loads a "slot" placement, attaches
 * content, shows it and dismisses the dialog it opens. It then loads a "nofill" placement that is
 * expected to fail with code 3. The Tapjoy test first expects a load made before Tapjoy.connect to
 * fail with code 0. The SCAR test checks that only loaders that succeeded stay in the loader's
 * map.
 */
package com.velvovik.adapters

import android.app.Activity
import android.os.Looper
import ads.AdCallback
import ads.AdType
import com.tapjoy.Tapjoy
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler
import com.velvovik.adapters.pangle.PangleInterstitial
import com.velvovik.adapters.tapjoy.TapjoyVideoAd
import com.velvovik.adapters.unity.UnityInterstitialAdapter
import com.velvovik.internal.MediationData
import com.velvovik.internal.content.FullScreenContentWrapper
import com.velvovik.internal.mediation.AdapterLoadListener
import com.velvovik.internal.mediation.FullscreenAdManager
import com.velvovik.internal.services.AdSession
import com.velvovik.internal.services.ContextServiceImpl
import com.velvovik.mediation.AdAdapter
import loading.AdLoadData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import scar.cache.ScarAdLoader

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private lateinit var activity: Activity
    /**
     * Shared by the listener, the callback and the SCAR handler, in the order events arrive; each
     * test instance has its own list.
     */
    private val events = mutableListOf<String>()
    private val listener = object : AdapterLoadListener {
        override fun onAdapterLoaded(adapter: AdAdapter) { events += "loaded" }
        override fun onAdapterFailed(adapter: AdAdapter) { events += "failed ${adapter.errorCode}" }
    }
    private val callback = object : AdCallback {
        override fun onShown() { events += "shown" }
        override fun onComplete() { events += "complete" }
        override fun onClosed() { events += "closed" }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before any adapter is made, since adapters reach the context and activity through
        // AdSession.
        AdSession.setContextService(ContextServiceImpl(activity.application, activity))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads an ad, shows it and closes it, then loads one of a placement with no fill. */
    private fun loadShowFail(make: (String) -> AdAdapter): List<String> {
        // The listener is attached before load so that the load's result is recorded.
        val ad = make("slot").also { it.listener = listener }
        ad.load()
        idle()
        // Content is attached after the load and before show; its callback is where shown,
        // complete and closed are recorded.
        ad.content = FullScreenContentWrapper(FullscreenAdManager(AdType.Interstitial, MediationData(), FloatArray(0), null), callback)
        ad.show(activity)
        idle()
        // Showing opens a dialog; dismissing the latest one ends the ad and leads to closed.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        // A second adapter on the "nofill" placement, whose failure code is recorded.
        make("nofill").also { it.listener = listener }.load()
        idle()
        // Returns the shared list, so events recorded earlier in the same test come first.
        return events
    }

    /**
     * Pangle's interstitial reports no complete event between shown and closed.
     */
    @Test
    fun pangle() = assertEquals(listOf("loaded", "shown", "closed", "failed 3"), loadShowFail { PangleInterstitial(it) })

    /**
     * Unity reports complete before closed.
     */
    @Test
    fun unity() = assertEquals(listOf("loaded", "shown", "complete", "closed", "failed 3"), loadShowFail { UnityInterstitialAdapter(it) })

    @Test
    fun tapjoy() {
        // A load before connect is expected to fail with code 0, the first event in the list.
        TapjoyVideoAd("early").also { it.listener = listener }.load()
        Tapjoy.connect()
        assertEquals(listOf("failed 0", "loaded", "shown", "complete", "closed", "failed 3"), loadShowFail { TapjoyVideoAd(it) })
    }

    @Test
    fun scarLoaderKeepsTheLoadersThatLoaded() {
        val errors = mutableListOf<String>()
        val loader = ScarAdLoader({ errors += it.adUnitId }, "unit")
        loader.loadInterstitialAd(activity, AdLoadData("unit"), object : ScarInterstitialAdHandler() {
            override fun onAdLoaded() { events += "loaded" }
        })
        loader.loadRewardedAd(activity, AdLoadData("nofill-unit"), ScarRewardedAdHandler())
        // Waits only while either list is empty; once both have an entry, the remaining rounds do
        // nothing.
        repeat(200) { if (events.isEmpty() || errors.isEmpty()) { Thread.sleep(10); idle() } }
        assertEquals(listOf("loaded"), events)
        assertEquals(listOf("nofill-unit"), errors)
        // The rewarded loader that failed is not kept, so only "unit" remains in loaders.
        assertEquals(setOf("unit"), loader.loaders.keys)
    }
}
