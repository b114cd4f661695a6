/*
 * Covers the rate-us dialog's two paths and whether the app puts it up at start. Each test shows
 * the dialog on a bare activity, picks a star count and presses the rate button. Five stars hand
 * off to the store review. Two stars switch the dialog to a feedback field whose text goes out by
 * mail. Either path stores the rating flag. After the five-star path, MainActivity no longer shows
 * the dialog at start.
 */
package app.lornezo

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.obdetra.daily20.App
import com.obdetra.daily20.R
import com.obdetra.daily20.ui.MainActivity
import host.HostReviewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RateUsPopUpFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val dialog = RateUsPopUpFragment()
    private val prefs = activity.getSharedPreferences("daily20", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        // Koin's global context is stopped after each test, so none of it carries into the next.
        stopKoin()
    }

    private fun tap(id: Int) {
        dialog.requireView().findViewById<View>(id).performClick()
        // Idling runs the work the click posted, so the assertions see its outcome.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show() {
        dialog.show(activity.supportFragmentManager, "rate_us")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val rated get() = prefs.getBoolean(RateUsViewModel.RATED, false)

    /** Whether MainActivity, created as the app starts, puts up the dialog. */
    private fun shownAtStart(): Boolean {
        // Only create is run, and after idling that is enough for the dialog to sit under the
        // "rate_us" tag.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("rate_us") is RateUsPopUpFragment
    }

    @Test
    @Config(shadows = [HostReviewManager::class])
    fun returningUserIsAskedUntilFiveStarsGoToTheStoreReview() {
        // With a stored sign and no rating yet, MainActivity shows the dialog at start.
        prefs.edit().putString("sign_key", "leo").commit()
        assertTrue(shownAtStart())

        show()
        tap(R.id.star_5)
        tap(R.id.rate_us_button)

        assertTrue(rated)
        // The shadowed review manager records each activity it launched on.
        assertEquals(listOf(activity), HostReviewManager.launched)
        // The review opens over the dialog: no feedback scene and no mail.
        assertFalse(dialog.requireView().findViewById<View>(R.id.feedback_edit_text).isShown)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Once rated, a new MainActivity no longer shows the dialog.
        assertFalse(shownAtStart())
    }

    @Test
    fun twoStarsAskForFeedbackAndMailIt() {
        show()
        tap(R.id.star_2)
        tap(R.id.rate_us_button)
        val feedback = dialog.requireView().findViewById<EditText>(R.id.feedback_edit_text)
        assertTrue(feedback.isShown)
        // Below five stars, the first press swaps the title for the feedback field and stores no
        // rating yet.
        assertFalse(dialog.requireView().findViewById<View>(R.id.rate_us_title).isShown)
        assertFalse(rated)

        feedback.setText("More about the moon")
        tap(R.id.rate_us_button)

        assertTrue(rated)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        // The subject carries the star count picked, here 2, and the text is the typed feedback.
        assertEquals("Feedback: Horoscope For Today 2-stars", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("More about the moon", mail.getStringExtra(Intent.EXTRA_TEXT))
        // Sending the mail also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }
}
