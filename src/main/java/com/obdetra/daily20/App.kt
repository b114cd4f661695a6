/*
 * Sets up the whole process once at start-up. It stores the application in a shared singleton,
 * forces the default locale to US, configures and builds the CAS ad manager for banner and
 * interstitial ads, starts OneSignal, launches Koin with four modules and, on Android 8 and later,
 * registers a high-importance notification channel. It also supplies WorkManager's configuration.
 */
package com.obdetra.daily20

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.onesignal.OneSignal
import di.commonModule
import di.mainModule
import java.util.Locale
import modules.dataModule
import modules.featureModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application(), Configuration.Provider {

    companion object {
        /**
         * Assigned first thing in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException, as lateinit requires.
         */
        lateinit var instance: App
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Regional settings.
        Locale.setDefault(Locale.US)

        // Show ads settings.
        with(CAS.settings) {
            // GDPR consent status.
            userConsent = 1
            // CCPA status.
            ccpaStatus = 2
        }

        CAS.buildManager()
            .withCasId("com.obdetra.daily20")
            .withAdTypes(AdType.Banner, AdType.Interstitial)
            .build(this)

        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        // Koin has to be running before any component resolves dependencies with inject, such as
        // NotificationWorker's repositories.
        startKoin {
            androidContext(this@App)
            modules(
                mainModule,
                commonModule,
                featureModule,
                dataModule,
            )
        }

        // Create notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "tarotscope_notification"
            val channelName = getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Calling this on every launch is harmless: re-creating a channel with an existing id
            // keeps it and may only refresh its name.
            val channel = NotificationChannel(channelId, channelName, importance)
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    // WorkManager starts on its first use (the reminders) with its default settings.
    override fun getWorkManagerConfiguration() = Configuration.Builder().build()
}
