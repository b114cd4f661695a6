@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package platform

import kotlin.internal.jdk7.JDK7PlatformImplementations
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random
import kotlin.random.jdk8.PlatformThreadLocalRandom

/**
 * Chooses the Random implementation by SDK level.
 * - SDK 34+ or unknown -> PlatformThreadLocalRandom
 * - SDK below 34 -> FallbackThreadLocalRandom
 */
open class PlatformRandomImplementations() : JDK7PlatformImplementations() {
    /**
     * Returns a new instance on each call; only the SDK level is cached.
     */
    override fun defaultPlatformRandom(): Random {
        val sdk = BuildVersion.sdkInt
        // A missing or non-positive SDK level takes the 34+ branch, so non-Android runtimes get
        // PlatformThreadLocalRandom.
        return if (sdk == null || sdk >= 34) {
            PlatformThreadLocalRandom()
        } else {
            FallbackThreadLocalRandom()
        }
    }

    // Reads Build.VERSION.SDK_INT by reflection; null when it is unavailable or not positive
    object BuildVersion {
        /**
         * Evaluated once, on first access. A missing class or field, any Throwable, or a non-Int
         * value gives null.
         */
        val sdkInt: Int? = try {
            // The nested class is named with a dollar sign; reflection keeps this free of a
            // compile-time Android dependency.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (_: Throwable) {
            null
        }?.let { if (it > 0) it else null }
    }
}
