package reporting

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.UserSettingsManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap

object CrashGuard {
    var enabled: Boolean = false
    /**
     * Weak keys let tracked sources be collected; the set is not synchronized.
     */
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    fun report(throwable: Throwable, source: Any) {
        // When disabled, the source is not tracked and nothing is reported.
        if (!enabled) return
        trackedObjects += source
        // Static read of FacebookSdk.loggingBehaviors; the value itself is not used
        val behaviors: HashSet<LoggingBehavior> = FacebookSdk.loggingBehaviors
        // Reporting runs only when auto-logging of app events is on; tracking happens regardless.
        if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData(throwable, InstrumentData.Type.CrashShield).save()
        }
    }

    fun isTracked(source: Any): Boolean = trackedObjects.contains(source)
}
