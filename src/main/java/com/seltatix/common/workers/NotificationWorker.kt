/*
 * Posts a reminder notification about the user's stored sign, then asks ReminderController to
 * schedule the next one. doWork makes sure a channel exists and builds the title and body through
 * getNotificationText. That method reads the sign and, depending on the local hour, may fetch a
 * daily horoscope through loadHoroscope. Repository calls run inside runBlocking on the worker's
 * background thread. If no sign is stored, nothing is posted and nothing is rescheduled, yet the
 * work still reports success.
 */
package com.seltatix.common.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obdetra.daily20.R
import horoscope.HoroscopeRepository
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.inject
import reminder.ReminderController
import sign.Sign
import sign.SignRepository

class NotificationWorker(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * Resolved lazily from the global Koin context on first access, so Koin must already be
     * started, which App does in onCreate.
     */
    private val signRepository: SignRepository by inject(SignRepository::class.java)
    private val horoscopeRepository: HoroscopeRepository by inject(HoroscopeRepository::class.java)
    private val reminderController: ReminderController by inject(ReminderController::class.java)

    /**
     * Returns null when no sign is known, which makes doWork skip the notification; otherwise it
     * returns a string chosen by the current hour. Example: at 9:00 the title uses the morning
     * template and the body tries the daily-today horoscope, while at 15:00 both use the generic
     * strings.
     */
    private fun getNotificationText(isTitle: Boolean): String? {
        // A missing record and a null sign both map to Sign.Unknown.
        val sign = runBlocking { signRepository.fetchSign()?.sign ?: Sign.Unknown }
        if (sign == Sign.Unknown) {
            return null
        }

        // sign.name is passed as a string resource id.
        val name = context.getString(sign.name)
        // Generic default text; the horoscope branches fall back to it when loading yields
        // nothing.
        var text = if (isTitle) {
            context.getString(R.string.notification_title_all, name)
        } else {
            context.getString(R.string.notification_text_all)
        }
        val calendar = Calendar.getInstance()
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        when {
            // From 3 am to 2 pm show hints for today.
            hourOfDay in 3..13 -> {
                if (isTitle) {
                    text = context.getString(R.string.notification_title_morning, name)
                } else {
                    text = loadHoroscope(sign = sign, period = "daily-today") ?: text
                }
            }
            // From 5 pm to midnight show hints for tomorrow.
            hourOfDay in 17..24 -> {
                if (isTitle) {
                    text = context.getString(R.string.notification_title_night, name)
                } else {
                    text = loadHoroscope(sign = sign, period = "daily-tomorrow") ?: text
                }
            }
            // Otherwise show the generic texts.
            else -> {
                text = if (isTitle) {
                    context.getString(R.string.notification_title_all, name)
                } else {
                    context.getString(R.string.notification_text_all)
                }
            }
        }
        return text
    }

    /**
     * Returns the general-category description for the sign id and period. Any exception is
     * printed and turned into null so the caller keeps its fallback text.
     */
    private fun loadHoroscope(sign: Sign, period: String): String? {
        return try {
            runBlocking {
                horoscopeRepository
                    .getHoroscopeForPeriod(
                        category = "general",
                        period = period,
                        sign = sign.id
                    )
                    .description
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    override fun doWork(): Result {
        // Create notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the channel id given to NotificationCompat.Builder below, or the
            // notification has no registered channel on Android 8 and later.
            val channelId = "notification"
            val channelName = context.getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        // Create notification text
        val title = getNotificationText(isTitle = true)
        // Each call reads the sign and the hour again, so the title and the body are resolved
        // independently.
        val text = getNotificationText(isTitle = false)
        if (title != null && text != null) {
            val builder =
                NotificationCompat.Builder(context, "notification")
                    .setSmallIcon(R.drawable.notification_small_icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(ReminderController.contentIntent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)

            // To display the notification.
            with(NotificationManagerCompat.from(context)) {
                // The fixed id 100 makes each reminder replace the previous one rather than stack.
                notify(100, builder.build())
                // Only reached after a notification is posted, so reschedule is not called when
                // the title or text is null.
                reminderController.reschedule()
            }
        }

        // Success is returned in every case, so WorkManager never retries this run.
        return Result.success()
    }
}
