/*
 * Puts the settings layout into a plain AppCompatActivity through SettingsHost and drives its
 * NotificationSettingsWidget. The test opens the time picker of the morning or evening section,
 * sets a time and confirms. It then reads both the widget's checkbox label and the values that
 * NotificationsManager returns through Koin. A morning time is expected to be stored as "08:30"
 * with its flag true and shown in 12-hour form. An evening time outside 5 PM to midnight is
 * refused with a toast and leaves the stored value unchanged.
 */
package com.seltatix.common.widgets

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.obdetra.daily20.App
import com.obdetra.daily20.R
import notifications.NotificationsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NotificationSettingsWidgetTest {

    /** Stands in for the settings screen: shows its layout and hands the widget its lifecycle. */
    class SettingsHost : Fragment(R.layout.fragment_settings) {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            view.findViewById<NotificationSettingsWidget>(R.id.notificationSettingsWidget).apply {
                // The widget gets its lifecycle before update(); the view's lifecycle is used, so
                // its work is tied to the view.
                lifecycle = viewLifecycleOwner.lifecycle
                update()
            }
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Resolved from the running Koin on each read, as App started it for this test.
     */
    private val manager get() = get<NotificationsManager>(NotificationsManager::class.java)

    /** Opens the morning or evening picker and picks the time. */
    private fun pick(host: Fragment, section: Int, hour: Int, minute: Int) {
        // Each section has its own edit button under the same id, so the search is scoped to the
        // section first.
        host.requireView().findViewById<ViewGroup>(section).findViewById<View>(R.id.tatToEditButton).performClick()
        // Idling lets the picker's dialog fragment transaction run before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = host.childFragmentManager.findFragmentByTag("chooseChoiceFragment") as DialogFragment
        (picker.requireDialog() as TimePickerDialog).apply {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /** The time is stored off the main thread, then the widget updates on it. */
    private fun waitUntil(condition: () -> Boolean) {
        // At most 250 rounds with 20 ms real sleeps, about five seconds, before giving up and
        // leaving the assertion to fail.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun pickedTimeIsStoredAndShownWhileOneOutsideTheHoursIsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = SettingsHost()
        // commitNow attaches the fragment at once, so onViewCreated has set up the widget before
        // the test goes on.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        pick(host, R.id.notificationMorning, 8, 30)
        val label = host.requireView().findViewById<ViewGroup>(R.id.notificationMorning).findViewById<CheckBox>(R.id.notificationCheckbox)
        waitUntil { label.text.toString() == "Morning reminder at 08:30 AM" }
        assertEquals("Morning reminder at 08:30 AM", label.text.toString())
        assertEquals("08:30" to true, manager.getNotificationAtMorning())

        pick(host, R.id.notificationEvening, 14, 0)
        // 14:00 falls before 5 PM, so the picker's choice is refused with a toast.
        assertEquals("Please pick a time between 5 PM and 12 AM", ShadowToast.getTextOfLatestToast())
        // The evening value stays as it was: 20:00 and enabled.
        assertEquals("20:00" to true, manager.getNotificationAtEvening())
    }
}
