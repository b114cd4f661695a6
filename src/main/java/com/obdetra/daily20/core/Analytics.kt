package com.obdetra.daily20.core

import android.util.Log

/** The app's analytics events. No analytics service is linked, so each event goes to the log. */
object Analytics {

    object AmuletFeature {
        const val SPLASH = "splash"
        const val NUMEROLOGY_TODAY = "numerology_today"
        const val NUMEROLOGY_TOMORROW = "numerology_tomorrow"
        const val NUMEROLOGY_WEEK = "numerology_week"
        const val NUMEROLOGY_MONTH = "numerology_month"
        const val ONB_NAME = "onb_name"
        const val ONB_DATE = "onb_date"
        const val ONB_GENDER = "onb_gender"
        const val ONB_REASON = "onb_reason"
        const val RATE_POPUP = "rate_popup"
    }

    object Action {
        const val CONTINUE = "continue"
        const val SKIP = "skip"
    }

    object EventAction {
        const val CLOSE = "close"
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

    object Event {
        const val LOVE_COMP_RESULT = "love_comp_result"
    }

    fun trackScreen(screen: String) = log("screen", screen)

    fun logScreen(screen: String) = trackScreen(screen)

    fun logScreenShown(screen: String) = trackScreen(screen)

    fun logAction(screen: String, action: String) = log("action", "$screen $action")

    fun logAnswer(screen: String, answer: String) = log("answer", "$screen $answer")

    fun logFeature(feature: String) = log("feature", feature)

    fun logEvent(event: String) = log("event", event)

    private fun log(event: String, value: String) {
        Log.i("Analytics", "$event: $value")
    }
}
