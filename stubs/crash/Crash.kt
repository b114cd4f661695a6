// Stand-in for Crashlytics' logger and its deferred native component.
package crash

import android.util.Log
import java.util.concurrent.atomic.AtomicReference

class CrashLogger {
    /**
     * Unlike Crashlytics, logs debug text without checking isLoggable.
     */
    fun debug(text: String) = Log.d("FirebaseCrashlytics", text)

    fun warn(text: String) = Log.w("FirebaseCrashlytics", text)

    companion object {
        @JvmField val instance = CrashLogger()
    }
}

interface NativeComponent

class NativeComponentProxy {
    @JvmField val component = AtomicReference<NativeComponent>()
}
