package com.obdetra.daily20.core

import android.util.Log

/** The app's analytics events. No analytics service is linked, so each event goes to the log. */
object Analytics {

    object AmuletFeature {
        const val SPLASH = "splash"
        const val RATE_POPUP = "rate_popup"
        const val ONB_NAME = "onb_name"
        const val ONB_DATE = "onb_date"
        const val ONB_GENDER = "onb_gender"
        const val ONB_REASON = "onb_reason"
    }

    object Action {
        const val CONTINUE = "continue"
        const val SKIP = "skip"
    }

    object Answer {
        const val FEMALE = "female"
        const val MALE = "male"
        const val OTHER = "other"
        const val GENERAL = "general"
        const val HOME = "home"
        const val CAREER = "career"
        const val RELATIONSHIP = "relationship"
    }

    object EventAction {
        const val CLOSE = "close"
    }

    fun trackScreen(screen: String) = log("screen", screen)

    fun logScreen(screen: String) = trackScreen(screen)

    fun logScreenShown(screen: String) = trackScreen(screen)

    fun logAction(screen: String, action: String) = log("action", "$screen $action")

    fun logAnswer(screen: String, answer: String) = log("answer", "$screen $answer")

    private fun log(event: String, value: String) {
        Log.i("Analytics", "$event: $value")
    }
}
