/*
 * Drives the amulet collection screens end to end under Robolectric. Each test builds
 * MainActivity, moves the NavController to the collection dashboard, taps a collection tile and
 * follows where it leads. Whether a tile opens the quiz, the product page or the amulet's own page
 * depends on state the tests set beforehand: a completed-quiz set in the "daily20" preferences and
 * a purchase armed through StoreBilling. Because the Choreographer is paused, every step is
 * followed by settle, which advances the fake clock frame by frame and gives background threads
 * short real sleeps. Purchase flags in AmuletCatalog are global, so tearDown clears them along
 * with Koin.
 */
package com.obdetra.daily20.ui.galladex

import android.content.ContentUris
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import billing.StoreBilling
import catalog.AmuletCatalog
import com.obdetra.daily20.App
import com.obdetra.daily20.R
import com.obdetra.daily20.ui.MainActivity
import host.HostWallpaperManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import viewmodel.AmuletsQuizViewModel
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * HostWallpaperManager shadows WallpaperManager so the bytes set as wallpaper can be read back;
 * App is the application, so its Koin setup runs for each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [HostWallpaperManager::class])
class GalladexTest {

    private lateinit var activity: MainActivity
    /**
     * Looked up afresh on each read, so it follows whatever NavHostFragment the activity holds at
     * that moment.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val navController get() = host.navController

    @Before
    fun setUp() {
        // The splash animates without end: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        // With frames 16 ms apart, each 16 ms idleFor in settle delivers about one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // isPurchased lives on shared catalog objects that outlive the activity; without this
        // reset, a purchase in one test would make the tiles of later tests open the amulet page.
        AmuletCatalog.galladex.forEach { it.isPurchased = false }
        // App starts Koin when each test's application is created; stopping it here lets the next
        // test start it again.
        stopKoin()
    }

    /** Runs the main looper until [done], while background work (the dashboard's decision, downloads) goes on. */
    private fun settle(done: () -> Boolean = { false }) {
        // At most 150 rounds, about 2.4 s of fake time; with the default condition every round
        // runs, so a plain settle() always takes the full count.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            // Real time for work on other threads, whose results reach the main looper on a later
            // round.
            Thread.sleep(5)
        }
    }

    private fun tap(id: Int) {
        activity.findViewById<TextView>(id).performClick()
        settle()
    }

    /**
     * Starts from the dashboard so the tile is on screen, then waits until navigation reaches
     * expected or the rounds run out; the assertion then reports the destination actually reached.
     */
    private fun openCollection(tile: Int, expected: Int) {
        navController.navigate(R.id.galladexDashboardFragment)
        settle()
        activity.findViewById<TextView>(tile).performClick()
        settle { navController.currentDestination?.id == expected }
        assertEquals(expected, navController.currentDestination?.id)
    }

    /**
     * Replaces the whole completion set with this one name; commit() writes synchronously, so the
     * set is in place before any tile is tapped.
     */
    private fun completeQuiz(name: String) = activity.getSharedPreferences("daily20", Context.MODE_PRIVATE).edit()
        .putStringSet("amulet_collection_quiz_completion", setOf(name)).commit()

    @Test
    fun lockedCollectionLeadsThroughTheQuizToTheProductPage() {
        openCollection(R.id.love, R.id.galladexQuizFragment)
        assertEquals("Amulet of Hearts", activity.findViewById<TextView>(R.id.title).text)
        assertEquals("Question 1 of 3", activity.findViewById<TextView>(R.id.question_number).text)
        tap(R.id.yes_button)
        assertEquals("Question 2 of 3", activity.findViewById<TextView>(R.id.question_number).text)
        // On question 2 of 3 the bar reads 66, two thirds as a whole percent rounded down.
        assertEquals(66, activity.findViewById<android.widget.ProgressBar>(R.id.progress_bar).progress)
        assertEquals("Do you feel understood by those close to you?", activity.findViewById<TextView>(R.id.question).text)
        tap(R.id.no_button)
        // Mixed answers still complete the quiz: the third answer leads on to the product page.
        tap(R.id.yes_button)

        assertEquals(R.id.amuletProductPageFragment, navController.currentDestination?.id)
        // The product page receives the amulet through the "amulet_id" argument; 5 is the id
        // expected for the Hearts collection.
        assertEquals(5, navController.currentBackStackEntry?.arguments?.getInt("amulet_id"))
        assertEquals("Amulet of Hearts", activity.findViewById<TextView>(R.id.title_second).text)
        // The quiz is done: the collection now opens its product page at once.
        navController.navigateUp()
        openCollection(R.id.love, R.id.amuletProductPageFragment)
    }

    @Test
    fun quizKeepsItsPlaceWhenTheUserComesBackToIt() {
        openCollection(R.id.love, R.id.galladexQuizFragment)
        tap(R.id.yes_button)
        // The model is scoped to the quiz fragment, the host's primary navigation fragment, and is
        // taken before leaving so the same instance can be checked after returning.
        val quiz = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[AmuletsQuizViewModel::class.java]
        // Tapping the settings item navigates away while the quiz stays on the back stack.
        activity.findViewById<View>(R.id.settingsFragment).performClick()
        settle()
        // Back pops settings and rebuilds the quiz view, which must show the question the model
        // still holds.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        assertEquals(R.id.galladexQuizFragment, navController.currentDestination?.id)
        assertEquals("Question 2 of 3", activity.findViewById<TextView>(R.id.question_number).text)
        // Only the rebuilt view's watchers follow the quiz; the old view's ended with it.
        assertEquals(1, quiz.mutableCurrentQuestion.subscriptionCount.value)
    }

    @Test
    fun unpaidPurchaseStaysOnTheProductPage() {
        // With the luck quiz already completed, the tile opens the product page directly.
        completeQuiz("LUCK")
        openCollection(R.id.luck, R.id.amuletProductPageFragment)
        // No purchase was approved in StoreBilling, so this attempt is expected to go unpaid.
        tap(R.id.purchase_button)

        assertEquals(R.id.amuletProductPageFragment, navController.currentDestination?.id)
        // The confirmation dialog is found by its tag; its absence shows that nothing was bought.
        assertNull(activity.supportFragmentManager.findFragmentByTag("amulet purchased"))
        assertEquals(false, AmuletCatalog.isAmulet(2))
    }

    @Test
    fun paidPurchaseOpensTheAmuletPageThroughTheDialog() {
        completeQuiz("LUCK")
        openCollection(R.id.luck, R.id.amuletProductPageFragment)
        // Arms one successful purchase for this product id, so the next purchase flow for it is
        // reported as paid.
        StoreBilling.approveNextPurchase("amulet_luck")
        tap(R.id.purchase_button)

        val dialog = activity.supportFragmentManager.findFragmentByTag("amulet purchased") as DialogFragment
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(R.id.amuletPageFragment, navController.currentDestination?.id)
        assertEquals("Your personal digital amulet of Luck", activity.findViewById<TextView>(R.id.owner_text).text)
        // Owned now: the collection opens the amulet's own page.
        navController.navigateUp()
        openCollection(R.id.luck, R.id.amuletPageFragment)
    }

    @Test
    fun leavingTheAmuletPageBeforeItsPictureArrives() {
        navController.navigate(R.id.galladexDashboardFragment)
        settle()
        // Opening the page directly with an amulet id starts the load of its picture.
        navController.navigate(R.id.amuletPageFragment, bundleOf("amulet_id" to 2))
        // Applies the navigation now, so the back press lands before any background load can
        // finish.
        host.childFragmentManager.executePendingTransactions()
        activity.findViewById<View>(R.id.back_button).performClick()
        host.childFragmentManager.executePendingTransactions()
        // The picture's address comes after the page has gone.
        settle()
        // The late picture must neither move nor break navigation: the dashboard stays current.
        assertEquals(R.id.galladexDashboardFragment, navController.currentDestination?.id)
    }

    @Test
    fun ownedAmuletInstallsDownloadsAndSharesItsPicture() {
        completeQuiz("PROTECTION")
        openCollection(R.id.protection, R.id.amuletProductPageFragment)
        StoreBilling.approveNextPurchase("amulet_protection")
        tap(R.id.purchase_button)
        ((activity.supportFragmentManager.findFragmentByTag("amulet purchased") as DialogFragment).dialog as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for the dialog's navigation to reach the amulet page before any of its buttons are
        // looked up.
        settle { navController.currentDestination?.id == R.id.amuletPageFragment }
        // Bytes of the picture in the test resources; install, download and share must all use
        // exactly these.
        val stored = javaClass.classLoader!!.getResourceAsStream("storage/galladex/protection.png")!!.readBytes()

        val wallpaper = Shadow.extract<HostWallpaperManager>(WallpaperManager.getInstance(activity))
        activity.findViewById<TextView>(R.id.install_button).performClick()
        // Installing finishes off the main thread, so the test waits for the recorded image before
        // comparing.
        settle { wallpaper.image != null }
        assertArrayEquals(stored, wallpaper.image)

        // The first picture the app inserts into the media store gets id 1.
        val saved = ByteArrayOutputStream()
        // Output for media store row 1 goes to this buffer, so the saved image's bytes can be
        // compared.
        shadowOf(activity.contentResolver)
            .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        activity.findViewById<TextView>(R.id.download_button).performClick()
        // The image_saved toast marks the end of the write.
        settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.image_saved) }
        assertArrayEquals(stored, saved.toByteArray())

        activity.findViewById<TextView>(R.id.share_button).performClick()
        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the URI's parent is compared, so the shared stream must point into the external
        // images collection, whatever row id it got.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
            share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().substringBeforeLast('/'))
    }
}
