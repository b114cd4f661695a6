/*
 * Runs NotificationWorker's doWork directly at ten in the morning, local time, against a local
 * HoroscopeSite and a WorkManager that executes everything on the calling thread. For a known
 * sign, the worker is expected to post one notification that opens MainActivity and to enqueue the
 * next reminder for 20:00 under ReminderController.WORK_NAME. For an unknown sign it posts nothing
 * and schedules nothing, and still returns success. The default time zone and the WorkManager
 * instance are shared with the rest of the process, so tearDown restores them.
 */
package com.seltatix.common.workers

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.obdetra.daily20.App
import com.obdetra.daily20.ui.MainActivity
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reminder.ReminderController
import site.HoroscopeSite

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class NotificationWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started as the field is initialised for each test instance, and stopped in tearDown.
     */
    private val site = HoroscopeSite(8089).start()
    /**
     * The default time zone before the test shifts it; tearDown restores it.
     */
    private val timeZone = TimeZone.getDefault()
    /**
     * Runs each task at once on the caller, so enqueueing and queries have finished before the
     * next line.
     */
    private val direct = Executor { it.run() }

    @Before
    fun setUp() {
        // WorkManager runs in place, on a fresh in-memory database.
        val configuration = Configuration.Builder().setExecutor(direct).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(direct), true))
    }

    @After
    fun tearDown() {
        site.stop()
        TimeZone.setDefault(timeZone)
        (WorkManager.getInstance(context) as WorkManagerImpl).workDatabase.close()
        WorkManagerImpl.setDelegate(null)
        stopKoin()
    }

    /** Runs the worker at ten in the morning, local time, for the stored sign key. */
    private fun runMorningReminder(signKey: String): ListenableWorker.Result {
        context.getSharedPreferences("daily20", Context.MODE_PRIVATE).edit().putString("sign_key", signKey).commit()
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset that makes local time ten o'clock, kept within -12..11. For UTC hour 3,
        // floorMod(19, 24) - 12 = 7 gives GMT+7 and 10 local time; for hour 23, floorMod(-1, 24) -
        // 12 = 11 gives GMT+11 and 10 the next day. Minutes stay as they are.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(Math.floorMod(10 - utcHour + 12, 24) - 12)))
        // A random id, no input data or tags and the first attempt; the progress and foreground
        // updaters return futures that never complete.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        // doWork is called on the test thread, so everything it does has finished when it returns.
        return NotificationWorker(context, params).doWork()
    }

    /**
     * With the direct executor, the query has already run by the time get() is called.
     */
    private fun scheduled() = WorkManager.getInstance(context).getWorkInfosForUniqueWork(ReminderController.WORK_NAME).get()

    @Test
    fun morningRunPostsTheDailyHoroscopeAndSchedulesTheEveningOne() {
        assertEquals(ListenableWorker.Result.success(), runMorningReminder("leo"))

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Good morning, Leo: your day ahead", notification.extras.getString(Notification.EXTRA_TITLE))
        // The text is the horoscope the site gives for Leo today, not the generic text.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT)!!.startsWith("Leo: "))
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // The next reminder is one unique work item waiting to run.
        assertEquals(WorkInfo.State.ENQUEUED, scheduled().single().state)
        val job = context.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        // Adding the job's minimum delay to now gives the local time of the next run, expected at
        // 20:00.
        val next = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + job.minLatencyMillis }
        assertEquals(listOf(20, 0), listOf(next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE)))
    }

    @Test
    fun unknownSignPostsNothingAndEndsTheChain() {
        // A key the worker does not recognise still ends in success, so WorkManager does not retry
        // it.
        assertEquals(ListenableWorker.Result.success(), runMorningReminder("ophiuchus"))

        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        // Nothing is enqueued, so the reminder chain stops here.
        assertTrue(scheduled().isEmpty())
    }
}
