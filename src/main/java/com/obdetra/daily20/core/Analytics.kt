package com.obdetra.daily20.core

import android.util.Log

/** The app's analytics events. No analytics service is linked, so each event goes to the log. */
object Analytics {

    object AmuletFeature {
        const val RATE_POPUP = "rate_popup"
    }

    object EventAction {
        const val CLOSE = "close"
    }

    fun trackScreen(screen: String) = log("screen", screen)

    fun logScreenShown(screen: String) = trackScreen(screen)

    fun logAction(screen: String, action: String) = log("action", "$screen $action")

    private fun log(event: String, value: String) {
        Log.i("Analytics", "$event: $value")
    }
}
