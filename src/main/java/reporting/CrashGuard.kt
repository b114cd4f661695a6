package reporting

import a1.n_2
import com.facebook.e_2
import p1.b_2
import p1.c_2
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
        // Static read of a1.e_2.a; the value itself is not used
        val behaviors: HashSet<e_2> = a1.e_2.a
        // Reporting runs only when n_2.c() is true; tracking happens regardless.
        if (n_2.c()) {
            b_2.a(throwable)
            val category = c_2.b_2.CrashShield
            val task = c_2(throwable, category, null)
            task.c()
        }
    }

    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)
}
