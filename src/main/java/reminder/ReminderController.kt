/*
 * Computes the next reminder time from the notification settings and keeps one WorkManager job
 * under a fixed name for it. Each reschedule call replaces or cancels that job. The init block
 * prepares the app-opening PendingIntent, which only this class can set.
 */
package reminder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.obdetra.daily20.ui.MainActivity
import com.seltatix.common.workers.NotificationWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import notifications.NotificationsManager

/**
 * Keeps one reminder scheduled: at the nearest enabled morning or evening time, or none while reminders are off.
 * Built when the app starts, it schedules the first one; each reminder schedules the next.
 */
class ReminderController(private val context: Context, private val notificationsManager: NotificationsManager) {

    init {
        contentIntent = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        reschedule()
    }

    fun reschedule() {
        val workManager = WorkManager.getInstance(context)
        val now = System.currentTimeMillis()
        val next = nextTime(now)
        // Null means reminders are off or both times are disabled, so any pending job is
        // cancelled.
        if (next == null) {
            workManager.cancelUniqueWork(WORK_NAME)
        } else {
            val request = OneTimeWorkRequestBuilder<NotificationWorker>()
                .setInitialDelay(next - now, TimeUnit.MILLISECONDS)
                .build()
            // REPLACE drops a job still waiting, so a settings change never leaves two reminders
            // queued under this name.
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private fun nextTime(now: Long): Long? {
        if (!notificationsManager.isEnabled()) return null
        return listOf(notificationsManager.getNotificationAtMorning(), notificationsManager.getNotificationAtEvening())
            .filter { it.second }
            .map { (time, _) ->
                Calendar.getInstance().apply {
                    // Starts from now, so only the hour and minute change; a part that isn't a
                    // number throws NumberFormatException.
                    timeInMillis = now
                    set(Calendar.HOUR_OF_DAY, time.substringBefore(':').toInt())
                    set(Calendar.MINUTE, time.substringAfter(':').toInt())
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    // A time at or before now moves to tomorrow. At 21:30 with 09:00 and 20:00 on,
                    // both roll to the next day; the minimum, 09:00, gives a delay of 11.5 hours.
                    if (timeInMillis <= now) add(Calendar.DAY_OF_YEAR, 1)
                }.timeInMillis
            }
            .minOrNull()
    }

    companion object {
        const val WORK_NAME = "reminder"

        /** Opens the app; set when the controller is built. */
        var contentIntent: PendingIntent? = null
            private set
    }
}
