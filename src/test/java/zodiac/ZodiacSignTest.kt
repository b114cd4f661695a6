/*
 * Checks ZodiacSign.fromDate on the days the sign changes: March 20 to 21, December 21 to 22 and
 * January 19 to 20, where Capricorn carries over into the new year.
 */
package zodiac

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

class ZodiacSignTest {

    /**
     * Calendar month constants are zero-based, so Calendar.MARCH is 2. Each date is midnight of
     * that day in 1990, in the default time zone.
     */
    private fun signOf(month: Int, day: Int) = ZodiacSign.fromDate(GregorianCalendar(1990, month, day).time)

    @Test
    fun fromDateChangesSignOnTheEdgeDay() {
        assertEquals(ZodiacSign.PISCES, signOf(Calendar.MARCH, 20))
        assertEquals(ZodiacSign.ARIES, signOf(Calendar.MARCH, 21))
        // Capricorn spans the turn of the year.
        assertEquals(ZodiacSign.SAGITTARIUS, signOf(Calendar.DECEMBER, 21))
        assertEquals(ZodiacSign.CAPRICORN, signOf(Calendar.DECEMBER, 22))
        assertEquals(ZodiacSign.CAPRICORN, signOf(Calendar.JANUARY, 19))
        assertEquals(ZodiacSign.AQUARIUS, signOf(Calendar.JANUARY, 20))
    }
}
