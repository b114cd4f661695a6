/*
 * Checks two things inside a live MainActivity. Choosing a bottom tab counts one tap and navigates
 * to that tab's destination. The amulet page's failure callback shows the error as a toast. The
 * first test swaps in a three-destination graph of plain fragments before selecting the tab.
 */
package com.obdetra.daily20.ui

import android.os.Looper
import androidx.core.view.inputmethod.Callbacks
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdetra.daily20.App
import com.obdetra.daily20.R
import helpers.ClickCounter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.obdetra.daily20.ui.amulet_page.AmuletPageFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppCallbacksTest {

    @After
    fun tearDown() {
        // Koin's global context is stopped after each test, so none of it carries into the next.
        stopKoin()
    }

    @Test
    fun tappingATabCountsTheTapAndOpensItsScreen() {
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The tabs' own screens are not in the graph yet: plain fragments stand at their ids.
        val provider = navController.navigatorProvider
        // The graph is built from the controller's own navigators, and each destination's class is
        // a bare Fragment.
        navController.graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            for (id in listOf(R.id.dashboardFragment, R.id.astrologyFragment, R.id.settingsFragment)) {
                addDestination(provider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
                    this.id = id
                    className = Fragment::class.java.name
                })
            }
            // Setting the graph takes the controller to this start destination, so astrology is
            // reached only through the tab.
            startDestination = R.id.dashboardFragment
        }
        // The counter is read through ClickCounter itself, not an instance, so the check compares
        // against its value just before the tap.
        val before = ClickCounter.count
        // Setting the selected item fires the bar's selection listener as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.astrologyFragment
        // Idling lets the navigation's fragment transaction run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.astrologyFragment, navController.currentDestination?.id)
        assertEquals(before + 1, ClickCounter.count)
    }

    @Test
    fun failedAmuletPreviewShowsTheError() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val page = AmuletPageFragment()
        // The page is added without a container, and commitNow attaches it at once, before the
        // callback is called.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(page, null).commitNow()
        // In the toast, the failure's message follows "error: ".
        Callbacks(page).onFailure(Exception("offline"))
        // The toast is posted to the main thread; frames come only as the clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("error: offline", ShadowToast.getTextOfLatestToast())
    }
}
