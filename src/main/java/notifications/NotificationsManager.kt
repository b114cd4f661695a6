/*
 * Reads the reminder preferences, using defaults for missing keys. Every write goes through one
 * helper that applies the edit and then asks the reminder controller to reschedule.
 */
package notifications

import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent.inject
import reminder.ReminderController

/**
 * The reminder settings, stored: reminders on or off, and the morning and evening times ("HH:mm") with their flags.
 * Each change schedules the next reminder anew.
 */
class NotificationsManager(private val prefs: SharedPreferences) {

    /**
     * Injected lazily, so the controller is resolved on the first write, not when this manager is
     * built.
     */
    private val reminderController: ReminderController by inject(ReminderController::class.java)

    /**
     * Reminders count as on until the user turns them off.
     */
    fun isEnabled(): Boolean = prefs.getBoolean(ENABLED, true)

    /**
     * With nothing stored this gives "09:00" to true; the non-null assertion relies on that
     * default.
     */
    fun getNotificationAtMorning(): Pair<String, Boolean> =
        prefs.getString(MORNING_TIME, "09:00")!! to prefs.getBoolean(MORNING_ENABLED, true)

    fun getNotificationAtEvening(): Pair<String, Boolean> =
        prefs.getString(EVENING_TIME, "20:00")!! to prefs.getBoolean(EVENING_ENABLED, true)

    fun setEnabled(enabled: Boolean) = store { putBoolean(ENABLED, enabled) }

    fun setNotificationEnabledAtMorning(enabled: Boolean) = store { putBoolean(MORNING_ENABLED, enabled) }

    fun setNotificationEnabledAtEvening(enabled: Boolean) = store { putBoolean(EVENING_ENABLED, enabled) }

    fun setNotificationMorningTime(time: String) = store { putString(MORNING_TIME, time) }

    fun setNotificationEveningTime(time: String) = store { putString(EVENING_TIME, time) }

    private fun store(change: SharedPreferences.Editor.() -> Unit) {
        // apply() updates the in-memory preferences at once, so the reschedule below already reads
        // the new value.
        prefs.edit().apply(change).apply()
        reminderController.reschedule()
    }

    private companion object {
        const val ENABLED = "notifications_enabled"
        const val MORNING_TIME = "notification_morning_time"
        const val MORNING_ENABLED = "notification_morning_enabled"
        const val EVENING_TIME = "notification_evening_time"
        const val EVENING_ENABLED = "notification_evening_enabled"
    }
}
