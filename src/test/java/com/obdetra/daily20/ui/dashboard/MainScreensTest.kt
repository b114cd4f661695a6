/*
 * Drives the full app through its main screens against a local horoscope site, starting each test
 * as a returning Leo user on the dashboard. setUp stores the sign and birth date, builds
 * MainActivity and waits three seconds of frames. Each test then taps views, waits with idle, and
 * reads what the screen shows. Where a screen shows site content, the expected values come from
 * the site's pages or its data file, so the checks follow whatever the site serves.
 */
package com.obdetra.daily20.ui.dashboard

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.obdetra.daily20.App
import com.obdetra.daily20.R
import com.obdetra.daily20.ui.MainActivity
import com.whinc.widget.ratingbar.RatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.json.JSONObject
import site.HoroscopeSite
import java.net.URL
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainScreensTest {
    /**
     * The site is started on port 8089 for each test instance and stopped in tearDown.
     */
    private val site = HoroscopeSite(8089).start()
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The sign is stored before the activity is built, so the splash goes to the dashboard,
        // not to onboarding.
        RuntimeEnvironment.getApplication().getSharedPreferences("daily20", Context.MODE_PRIVATE).edit()
            .putString("sign_key", "leo").putLong("birth_day", GregorianCalendar(1990, Calendar.AUGUST, 1).timeInMillis).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // 3000 ms becomes 187 frames of 16 ms each, which also covers the splash before the
        // dashboard.
        idle(3000)
    }

    @After
    fun tearDown() {
        site.stop()
        stopKoin()
    }

    /** Moves the clock in frames, letting the site's answers (on other threads) reach the main thread. */
    private fun idle(millis: Long) = repeat((millis / 16).toInt()) {
        // The real sleep gives the server and network threads wall time, which moving the looper's
        // clock alone does not. For example, idle(500) sleeps 31 times.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** The four ratings (sex, hustle, vibe, success) as the stand-in site draws today's page for a sign. */
    private fun siteRatings(sign: Int) = URL("${site.baseUrl}us/horoscopes/general/horoscope-general-daily-today.aspx?sign=$sign")
        .readText().split("<a>").drop(1).map { it.substringBefore("</a>").split("highlight").size - 1 }

    /**
     * Reads each rating bar's count in the same order in which siteRatings counts the page's
     * links, so the two lists compare position by position. A link with three highlighted icons
     * splits into four pieces around "highlight" and counts as 3.
     */
    private fun shownRatings() = listOf(R.id.sex_rating, R.id.hustle_rating, R.id.vibe_rating, R.id.success_rating)
        .map { activity.findViewById<RatingBar>(it).count }

    @Test
    fun dashboardShowsTodaysRatingsOfTheStoredSign() {
        // Leo is sign 5 (its ordinal 4 plus one), the number passed to siteRatings.
        assertEquals(R.id.dashboardFragment, host.navController.currentDestination?.id)
        assertEquals("Leo", activity.findViewById<TextView>(R.id.sign_label).text.toString())
        assertEquals(siteRatings(5), shownRatings())
        assertEquals("1", activity.findViewById<TextView>(R.id.lifepath_number).text.toString())
    }

    @Test
    fun bottomBarMovesBetweenTheThreeScreens() {
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The last step returns to the dashboard, so each of the three tabs is both entered and
        // checked.
        for (id in listOf(R.id.astrologyFragment, R.id.settingsFragment, R.id.dashboardFragment)) {
            bar.selectedItemId = id
            idle(500)
            assertEquals(id, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun signChangedInSettingsIsTheOneTheDashboardShows() {
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bar.selectedItemId = R.id.settingsFragment
        idle(500)
        activity.findViewById<View>(R.id.personal_card).performClick()
        idle(500)
        // Months are 0-based here. In ZodiacSign.fromDate, November 2 gives 10 × 100 + 2 = 1002,
        // and the largest start not above it is Scorpio's 923, ahead of Sagittarius at 1022.
        // Scorpio is sign 8.
        activity.findViewById<DatePicker>(R.id.date_picker).updateDate(1991, Calendar.NOVEMBER, 2)
        activity.findViewById<View>(R.id.save_button).performClick()
        idle(500)
        // Saving keeps the app on settings, whose label already shows the new sign.
        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
        assertEquals("Scorpio", activity.findViewById<TextView>(R.id.sign_label).text.toString())
        bar.selectedItemId = R.id.dashboardFragment
        idle(1000)
        assertEquals("Scorpio", activity.findViewById<TextView>(R.id.sign_label).text.toString())
        // Back on the dashboard, the ratings are those the site gives for sign 8.
        assertEquals(siteRatings(8), shownRatings())
    }

    @Test
    fun lifePathCardOpensTheNumberWithItsTextPerTab() {
        activity.findViewById<View>(R.id.lifepath).performClick()
        idle(1000)
        assertEquals(R.id.lifePathNumber, host.navController.currentDestination?.id)
        assertEquals("1", activity.findViewById<TextView>(R.id.number_text).text.toString())
        val today = activity.findViewById<TextView>(R.id.description_text).text.toString()
        // Tab index 2 switches the page to another period, whose text still begins with the
        // number.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        idle(1000)
        val week = activity.findViewById<TextView>(R.id.description_text).text.toString()
        assertEquals(listOf(true, true), listOf(today, week).map { it.startsWith("Number 1: ") })
        assertNotEquals(today, week)
    }

    private fun openFeature(button: Int) {
        // Features are reached from the astrology tab, and each step waits so that posted work and
        // site answers arrive.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.astrologyFragment
        idle(500)
        tap(button)
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(1000)
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun loveCompatibilityOfTwoPickedSignsComesFromTheSite() {
        openFeature(R.id.love)
        val list = activity.findViewById<RecyclerView>(R.id.list_item)
        fun slotEmpty() = activity.findViewById<View>(R.id.compatibilitySign1Empty).isShown
        // The labels checked below show that position 4 of the sign list is Leo. Tapping it fills
        // the first slot, and tapping that slot empties it again.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(false, slotEmpty())
        tap(R.id.sign1Group)
        assertEquals(true, slotEmpty())
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // With both slots filled (position 11 is Pisces), the app opens the detail page.
        list.findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        idle(1000)
        assertEquals(R.id.compatibilityDetailFragment, host.navController.currentDestination?.id)
        assertEquals(listOf("Leo", "Pisces"), listOf(text(R.id.sign1Label), text(R.id.sign2Label)))
        assertEquals("Leo and Pisces: the proud one and the dreamy one", text(R.id.compatibility_text).substringBefore(" balance"))
    }

    @Test
    fun fortuneCookieShowsOneOfTheSitesCookies() {
        openFeature(R.id.cookie)
        tap(R.id.get_result)
        // The expected cookies come from the test resource site/horoscope-site.json, and any one
        // of them is accepted.
        val cookies = JSONObject(javaClass.getResource("/site/horoscope-site.json")!!.readText()).getJSONArray("cookies")
        assertTrue((0 until cookies.length()).map { cookies.getString(it) }.contains(text(R.id.description)))
    }

    @Test
    fun magicBallAnswersAndTriesAgain() {
        openFeature(R.id.ball)
        tap(R.id.get_result)
        // Any answer from the magic_ball_answers array passes.
        assertTrue(activity.resources.getStringArray(R.array.magic_ball_answers).contains(text(R.id.description)))
        tap(R.id.try_again)
        // Trying again keeps the app on the magic-ball page.
        assertEquals(R.id.magicBallFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun nameCompatibilityNeedsBothNamesAndShowsTheirResult() {
        openFeature(R.id.name)
        activity.findViewById<EditText>(R.id.name_input1).setText("Anna")
        tap(R.id.get_result)
        // A single name draws the empty-names error toast.
        assertEquals(activity.getString(R.string.error_empty_names), ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.name_input2).setText("Ben")
        tap(R.id.get_result)
        assertEquals(listOf("Anna", "Ben"), listOf(text(R.id.your_name), text(R.id.other_name)))
        // The result must be one to three digits and a percent sign, so any value up to 999 fits
        // the pattern.
        assertTrue(text(R.id.name_compatibility_result).matches(Regex("\\d{1,3}%")))
    }
}
