package platform

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PlatformRandomImplementationsTest {
    // The level is read once, so the first read here sees 33 (SDK 34 and up take PlatformThreadLocalRandom).
    @Test
    fun belowSdk34TakesFallback() {
        // Saved so that the finally block restores the real level for the other tests in this JVM.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            assertEquals("kotlin.random.FallbackThreadLocalRandom", PlatformRandomImplementations().defaultPlatformRandom().javaClass.name)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}

