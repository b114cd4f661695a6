/*
 * Checks that CrashGuard.report does nothing while disabled: the source stays untracked and
 * InstrumentData.saved stays empty. Once enabled, it tracks the source and saves exactly the
 * reported throwable.
 */
package reporting

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import com.facebook.internal.instrument.InstrumentData

class CrashGuardTest {
    @Test
    fun reportsOnlyWhenEnabled() {
        val source = Any()
        CrashGuard.report(IllegalStateException("off"), source)
        assertFalse(CrashGuard.isTracked(source))
        assertTrue(InstrumentData.saved.isEmpty())

        CrashGuard.enabled = true
        val error = IllegalStateException("on")
        try {
            CrashGuard.report(error, source)
        } finally {
            // The flag is reset in finally, so later tests see CrashGuard disabled even if report
            // throws.
            CrashGuard.enabled = false
        }
        assertTrue(CrashGuard.isTracked(source))
        assertSame(error, InstrumentData.saved.single().throwable)
    }
}
