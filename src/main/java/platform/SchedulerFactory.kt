@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package platform

import kotlin.internal.jdk7.JDK7PlatformImplementations as a_2
import kotlin.random.FallbackThreadLocalRandom as b_2
import kotlin.random.Random as c_2
import kotlin.random.jdk8.PlatformThreadLocalRandom as LegacyScheduler

/**
 * Chooses the c_2 implementation by SDK level.
 * - SDK 34+ or unknown -> yh.a_2
 * - SDK below 34 -> b_2
 */
open class SchedulerFactory() : a_2() {
    override fun defaultPlatformRandom(): c_2 {
        val sdk = BuildVersion.sdkInt
        // A missing or non-positive SDK level takes the 34+ branch, so non-Android runtimes get
        // yh.a_2.
        return if (sdk == null || sdk >= 34) {
            LegacyScheduler()
        } else {
            b_2()
        }
    }

    // Reads Build.VERSION.SDK_INT by reflection; null when it is unavailable or not positive
    object BuildVersion {
        val sdkInt: Int? = try {
            // The nested class is named with a dollar sign; reflection keeps this free of a
            // compile-time Android dependency.
            val cls = Class.forName("android.os.Build\$VERSION")
            val value = cls.getField("SDK_INT").get(null)
            (value as? Int)
        } catch (_: Throwable) {
            null
        }?.let { if (it > 0) it else null }
    }
}
