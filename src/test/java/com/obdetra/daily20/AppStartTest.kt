/*
 * Starts MainActivity on a fresh install and records every destination the navigation controller
 * reaches. It expects the splash and then onboarding.
 */
package com.obdetra.daily20

import androidx.navigation.fragment.NavHostFragment
import com.obdetra.daily20.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {

    @Before
    fun setUp() {
        // The splash and onboarding animate without end: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        // Each frame then advances the clock by 16 ms, about sixty a second.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun tearDown() {
        // Koin's global context is stopped after each test, so the next one starts without it.
        stopKoin()
    }

    @Test
    fun newUserSeesSplashThenOnboarding() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val seen = mutableListOf<Int>()
        // The listener is attached after create but before start, so the destinations reached as
        // the activity starts are recorded in order.
        host.navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        controller.start().resume().visible()
        // Nothing was stored in preferences, so the splash finds no sign_key and moves to
        // onboarding.
        assertEquals(listOf(R.id.splashFragment, R.id.onboardingFragment), seen)
    }
}
