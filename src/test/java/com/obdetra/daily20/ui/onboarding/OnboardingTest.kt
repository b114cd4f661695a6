/*
 * Walks MainActivity's onboarding under Robolectric. The first test fills in a name and a birth
 * date, taps the female and career choices through four continue steps, then checks that the
 * paywall is reached and that the answers are in the "daily20" preferences. The second test skips
 * steps to reach the paywall and comes back. It checks that the screen's looping animation stops
 * once the screen is left, and that returning leaves exactly one view observing the step flow of
 * the activity-scoped OnboardingViewModel. Because setUp pauses the Choreographer, each tap is
 * followed by a fixed 20 frames of fake time.
 */
package com.obdetra.daily20.ui.onboarding

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.obdetra.daily20.App
import com.obdetra.daily20.R
import com.obdetra.daily20.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import questions.OnboardingViewModel
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OnboardingTest {
    private lateinit var activity: MainActivity
    /**
     * Captured once in setUp; these tests never recreate the activity, so the host stays valid.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        // The splash and onboarding animate without end: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @After
    fun tearDown() {
        // App starts Koin for each test's application; stopping it lets the next test start it
        // afresh.
        stopKoin()
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * A fixed 20 frames, 320 ms of fake time, with no real waiting in between.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    @Test
    fun fourStepsSaveTheAnswersAndEndOnThePaywall() {
        // The paywall fragments come with their own issue; until they build, a blank one stands in.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any class that cannot be instantiated becomes a plain Fragment, so navigation still
            // reaches its destination.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
        // A first run lands on onboarding right after setup.
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)

        tap(R.id.continue_button)
        // An empty name is refused with a toast, and the step does not advance.
        assertEquals(activity.getString(R.string.error_empty_name), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.name_input).setText("Anna")
        tap(R.id.continue_button)
        // The picker's date is set before continue is pressed, which is when this step moves on.
        activity.findViewById<DatePicker>(R.id.date_picker).updateDate(1990, Calendar.MARCH, 20)
        tap(R.id.continue_button)
        tap(R.id.femaleButton)
        tap(R.id.continue_button)
        tap(R.id.careerButton)
        tap(R.id.continue_button)

        assertEquals(R.id.paywallFragment, host.navController.currentDestination?.id)
        val prefs = activity.getSharedPreferences("daily20", Context.MODE_PRIVATE)
        assertEquals("Anna", prefs.getString("name", null))
        // Expected is local midnight of the chosen day in the default time zone, so the stored
        // value carries no time of day.
        assertEquals(GregorianCalendar(1990, Calendar.MARCH, 20).timeInMillis, prefs.getLong("birth_day", 0))
        // The sign key is derived from the birth date entered above.
        assertEquals("pisces", prefs.getString("sign_key", null))
    }

    @Test
    fun leavingForThePaywallStopsTheScreenAndComingBackRebuildsItOnce() {
        // Lets the first screen finish appearing before typing.
        settle()
        activity.findViewById<EditText>(R.id.name_input).setText("Anna")
        tap(R.id.continue_button)
        tap(R.id.continue_button)
        // Skip passes the choice step without an answer; the second skip on the next step leads to
        // the paywall.
        tap(R.id.skip_button)
        // The fragment is taken before leaving, so its animator can still be checked once the
        // screen has stopped.
        val onboarding = host.childFragmentManager.primaryNavigationFragment as OnboardingFragment
        tap(R.id.skip_button)
        assertEquals(R.id.paywallFragment, host.navController.currentDestination?.id)
        // Stopped, the constellations' cycle has ended instead of starting a new round.
        assertFalse(onboarding.activeAnimator.isStarted)

        // Back returns to onboarding, which builds a new view for the same fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)
        // Only the rebuilt view follows the steps; the old view's watchers ended with it.
        val model = ViewModelProvider(activity)[OnboardingViewModel::class.java]
        assertEquals(1, model.mutableCurrentStep.subscriptionCount.value)
    }
}
