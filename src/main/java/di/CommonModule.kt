package di

import notifications.NotificationsManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import reminder.ReminderController

val commonModule = module {
    // Its get() is the "daily20" SharedPreferences from dataModule, so that module must be loaded
    // too.
    single { NotificationsManager(get()) }
    // Built as the app starts, so the first reminder gets scheduled.
    single(createdAtStart = true) { ReminderController(androidContext(), get()) }
}
