package host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obdetra.daily20.App
import com.obdetra.daily20.R
import com.obdetra.daily20.ui.MainActivity
import com.whinc.widget.ratingbar.RatingBar
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import site.HoroscopeSite
import casserver.SettingsServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command: launches App and MainActivity under Robolectric and plays the steps file named
 * on the command line, one step a line: `tap ID [N]`, `type ID TEXT` (a date as yyyy-mm-dd), `back`,
 * `wait MS`, `relaunch` (the app opened again, its settings kept). Taps and typing reach a showing
 * dialog's views first. After each step it prints the screen and any showing dialog, any new toast,
 * any activity that the step started and any review flow launched, and saves target/screens/NN.png.
 * It first starts the stand-ins that the app reaches: the ad settings server on the default port of
 * cas.settings.url (8090), then App, then the horoscope site on the port of the setting
 * horoscope_base_url; the wallpaper service is HostWallpaperManager, the Play Store's review service
 * HostReviewManager.
 */
object StartDriver {
    @JvmStatic
    fun main(args: Array<String>) {
        // The test runs with no arguments, so the steps path goes through a system property; no
        // argument throws here.
        System.setProperty("steps", args.first())
        val result = JUnitCore.runClasses(Run::class.java)
        result.failures.forEach { println(it.trace) }
        // The exit code is 0 only when play passed.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /**
     * NATIVE graphics draws real pixels into the screenshots, and the fixed 360x640 dp screen
     * keeps them the same size from run to run.
     */
    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = App::class, qualifiers = "w360dp-h640dp", shadows = [HostWallpaperManager::class, HostReviewManager::class])
    @LazyApplication(LazyApplication.LazyLoad.ON)
    class Run {
        @Test
        fun play() {
            // App loads the ad settings as it starts, so their server comes first.
            val settings = SettingsServer(8090)
            // With lazy loading, this first getApplication call creates App, so it must come after
            // the settings server starts.
            val site = HoroscopeSite(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.horoscope_base_url)).port).start()
            // The servers stop even when a step throws out of playSteps.
            try {
                playSteps()
            } finally {
                site.stop()
                settings.stop()
            }
        }

        private fun playSteps() {
            // While paused, a frame runs only when the looper clock passes the next 16 ms mark.
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            var controller = launch()
            val screens = File("target/screens").apply { mkdirs() }
            // The added wait settles the first screen and becomes step 00, so the steps file's
            // first line is 01.png.
            val steps = listOf("wait 500") + File(System.getProperty("steps")).readLines()
                .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            var toasts = 0
            var reviews = 0
            steps.forEachIndexed { index, step ->
                var activity = controller.get()
                // A limit of 3 keeps the spaces in a typed text: "type name Ann Lee" gives [type,
                // name, Ann Lee].
                val words = step.split(" ", limit = 3)
                fun view() = windows(activity).firstNotNullOfOrNull {
                    it.findViewById<View>(activity.resources.getIdentifier(words[1], "id", activity.packageName))
                } ?: error("no view ${words[1]} on screen")
                try {
                    when (words[0]) {
                        "tap" -> tapTarget(windows(activity), words[1], words.getOrNull(2)?.toInt() ?: 0).performClick()
                        "type" -> when (val view = view()) {
                            is DatePicker -> words[2].split("-").map { it.toInt() }.let { (y, m, d) -> view.updateDate(y, m - 1, d) }
                            is TextView -> view.text = words[2]
                            else -> error("can't type into ${words[1]}")
                        }
                        "back" -> activity.onBackPressedDispatcher.onBackPressed()
                        "wait" -> advance(words[1].toLong())
                        "relaunch" -> {
                            // The old activity is destroyed before the new one starts, and
                            // activity is reassigned so that the output below shows the new one.
                            activity.finish()
                            controller.pause().stop().destroy()
                            controller = launch()
                            activity = controller.get()
                        }
                        else -> error("unknown step")
                    }
                    // Each step is followed by a further 62 frames (992 ms).
                    advance(1000)
                } catch (e: Exception) {
                    // A failing step is printed and the run goes on; its screen is still printed
                    // and saved.
                    println("!! $step: $e")
                }
                val root = activity.window.decorView
                // Drops the activity's own window, which windows() always puts last.
                val shownDialogs = windows(activity).dropLast(1)
                println("== ${"%02d".format(index)} $step | screen: ${nav(activity).currentDestination?.label}")
                println(texts(root).joinToString(" | ", "   "))
                shownDialogs.forEach { println(texts(it).joinToString(" | ", "   dialog: ")) }
                // Only the latest toast is printed, even when a step showed several.
                if (ShadowToast.shownToastCount() > toasts) println("   toast: ${ShadowToast.getTextOfLatestToast()}")
                toasts = ShadowToast.shownToastCount()
                // nextStartedActivity takes each started intent off the queue, so it prints once;
                // a null ends the sequence.
                generateSequence { shadowOf(activity).nextStartedActivity }.forEach { intent ->
                    val inner = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                    println("   started: ${intent.action} ${intent.data ?: ""}" +
                            (inner?.let { " -> ${it.action} ${it.data ?: it.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: ""}" } ?: ""))
                }
                if (HostReviewManager.launched.size > reviews) println("   review: launched")
                reviews = HostReviewManager.launched.size
                // The bitmap takes the activity window's size. The windows are drawn from the
                // bottom up, so the topmost dialog is drawn last.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).let { canvas -> windows(activity).asReversed().forEach { it.draw(canvas) } }
                File(screens, "%02d.png".format(index)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }

        private fun nav(activity: MainActivity): NavController =
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        /** The showing dialogs' windows, topmost first, then the activity's. */
        private fun windows(activity: MainActivity) =
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.asReversed() + activity.window.decorView

        /** Creates and shows MainActivity, printing each screen it goes to. */
        private fun launch(): ActivityController<MainActivity> {
            val controller = Robolectric.buildActivity(MainActivity::class.java).create()
            nav(controller.get()).addOnDestinationChangedListener { _, destination, _ -> println("-> ${destination.label}") }
            controller.start().resume().visible()
            // As on a device, the shown window has focus; the views' drawable states (a button's tint) follow it.
            advance(16)
            controller.windowFocusChanged(true)
            return controller
        }

        /** Moves the clock a frame at a time, so that animations run and the servers' answers arrive. */
        private fun advance(millis: Long) = repeat((millis / 16).toInt()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }

        /**
         * A view with zero alpha or none of its area on screen counts as hidden, both for taps and
         * for printed text.
         */
        private fun shown(view: View) = view.isShown && view.alpha != 0f && view.getGlobalVisibleRect(Rect())

        /** The index-th shown view with the id name (a list's items share one), or its nearest parent that takes clicks. */
        private fun tapTarget(roots: List<View>, name: String, index: Int): View {
            val id = roots[0].resources.getIdentifier(name, "id", roots[0].context.packageName)
            // A hidden view's whole subtree is skipped; matches come in child order, depth first.
            fun find(view: View): List<View> = if (!shown(view)) emptyList() else listOf(view).filter { it.id == id } +
                    (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { find(group.getChildAt(it)) } }.orEmpty()
            // Only the topmost window with any match is searched, and index counts within it; an
            // index past the end fails the step.
            val view = roots.map { find(it) }.firstOrNull { it.isNotEmpty() }.orEmpty().getOrNull(index) ?: error("no view $name $index on screen")
            // If no view up the chain has a click listener, the view itself is clicked.
            return generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view
        }

        private fun texts(view: View): List<String> = when {
            !shown(view) -> emptyList()
            // A rating bar prints as its count and is not searched for child texts.
            view is RatingBar -> listOf("rating ${view.count}")
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            // An empty text falls back to the hint; blank results are dropped.
            view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
            else -> emptyList()
        }
    }
}
