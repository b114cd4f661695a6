/*
 * Collects the string constants that name screens, actions, answers and events, along with the
 * functions that record them. Every recording function ends in the private log, which writes one
 * info line tagged Analytics in the form kind: value. Four screen functions are aliases that all
 * reach trackScreen. Screen and EventAction refer to the same objects as AmuletFeature and Action,
 * so either name reaches the same strings.
 */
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
        const val ONB_PAYWALL = "onb_paywall"
        const val AMULET_CATEGORY = "amulet_category"
        const val AMULET_WEIGHT = "amulet_weight"
        const val AMULET_LUCK = "amulet_luck"
        const val AMULET_MONEY = "amulet_money"
        const val AMULET_MIND = "amulet_mind"
        const val AMULET_LOVE = "amulet_love"
        const val AMULET_PROTECTION = "amulet_protection"
        const val MY_GALLADEX_WEIGHT = "my_galladex_weight"
        const val MY_GALLADEX_LUCK = "my_galladex_luck"
        const val MY_GALLADEX_MONEY = "my_galladex_money"
        const val MY_GALLADEX_MIND = "my_galladex_mind"
        const val MY_GALLADEX_LOVE = "my_galladex_love"
        const val MY_GALLADEX_PROTECTION = "my_galladex_protection"
        const val RATE_POPUP = "rate_popup"
    }

    object Action {
        const val CONTINUE = "continue"
        const val SKIP = "skip"
        const val CLOSE = "close"
        const val LETS_START = "lets_start"
        const val INSTALL = "install"
        const val DOWNLOAD = "download"
        const val SHARE = "share"
    }

    /**
     * Same object as AmuletFeature under another name, so Screen.SPLASH and AmuletFeature.SPLASH
     * give the same string.
     */
    val Screen = AmuletFeature

    val EventAction = Action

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

    fun logScreenOpened(screen: String) = trackScreen(screen)

    fun logScreenView(screen: String) = trackScreen(screen)

    /**
     * Joins screen and action with one space; for example, logAction(ONB_NAME, CONTINUE) logs
     * "action: onb_name continue".
     */
    fun logAction(screen: String, action: String) = log("action", "$screen $action")

    fun logAnswer(screen: String, answer: String) = log("answer", "$screen $answer")

    fun logPurchase(screen: String) = log("purchase", screen)
    fun trackView(feature: String) = log("view", feature)

    /**
     * listOfNotNull drops a null action, so logAmuletEvent(AMULET_LUCK) logs "amulet: amulet_luck"
     * with no trailing space.
     */
    fun logAmuletEvent(feature: String, action: String? = null) = log("amulet", listOfNotNull(feature, action).joinToString(" "))

    fun logFeature(feature: String) = log("feature", feature)

    fun logEvent(event: String) = log("event", event)

    /**
     * Here event is the kind prefix, not a name from Event, and value is the text already
     * formatted by the caller.
     */
    private fun log(event: String, value: String) {
        Log.i("Analytics", "$event: $value")
    }
}
