// Stand-in for Crashlytics' analytics event logger.
package analytics

import android.os.Bundle

fun interface EventLogger {
    fun forwardEvent(name: String, params: Bundle?)
}
