// Stand-in for the Facebook SDK's FacebookSdk (its logging behaviours) and UserSettingsManager.
package com.facebook

object FacebookSdk {
    val loggingBehaviors = HashSet<LoggingBehavior>()
}

object UserSettingsManager {
    private var autoLogAppEventsEnabled = true

    fun getAutoLogAppEventsEnabled(): Boolean = autoLogAppEventsEnabled
}
