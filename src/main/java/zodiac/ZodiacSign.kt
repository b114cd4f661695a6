package zodiac

import androidx.annotation.DrawableRes
import com.obdetra.daily20.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The twelve signs, each with the month (0-based) and day its period starts on. */
enum class ZodiacSign(val key: String, private val startMonth: Int, private val startDay: Int) {
    ARIES("aries", Calendar.MARCH, 21),
    TAURUS("taurus", Calendar.APRIL, 20),
    GEMINI("gemini", Calendar.MAY, 21),
    CANCER("cancer", Calendar.JUNE, 21),
    LEO("leo", Calendar.JULY, 23),
    VIRGO("virgo", Calendar.AUGUST, 23),
    LIBRA("libra", Calendar.SEPTEMBER, 23),
    SCORPIO("scorpio", Calendar.OCTOBER, 23),
    SAGITTARIUS("sagittarius", Calendar.NOVEMBER, 22),
    CAPRICORN("capricorn", Calendar.DECEMBER, 22),
    AQUARIUS("aquarius", Calendar.JANUARY, 20),
    PISCES("pisces", Calendar.FEBRUARY, 19);

    /**
     * Month and day packed as month * 100 + day: March 21, with month 2, gives 221.
     */
    private val start get() = startMonth * 100 + startDay

    /** The sign's number on the horoscope site, from Aries (1) to Pisces (12). */
    val id get() = ordinal + 1

    val title get() = key.replaceFirstChar { it.uppercase() }

    @DrawableRes
    val icon = R.drawable.ic_sign

    /** The dates the sign covers, e.g. "Mar 21 - Apr 19". */
    val period: String
        get() {
            val format = SimpleDateFormat("MMM d", Locale.US)
            // A fixed year gives every label the same calendar.
            val from = Calendar.getInstance().apply { set(2000, startMonth, startDay) }
            // id % 12 wraps Pisces (12) round to index 0, Aries.
            val next = values()[id % 12]
            // Ends on the day before the next sign starts.
            val to = Calendar.getInstance().apply { set(2000, next.startMonth, next.startDay - 1) }
            return "${format.format(from.time)} - ${format.format(to.time)}"
        }

    companion object {
        /**
         * Takes ids 1 to 12; anything else throws ArrayIndexOutOfBoundsException.
         */
        fun fromId(id: Int): ZodiacSign = values()[id - 1]

        /** The sign whose period holds the date; days before Aquarius belong to Capricorn. */
        fun fromDate(date: Date): ZodiacSign {
            val calendar = Calendar.getInstance().apply { time = date }
            val day = calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
            // Picks the latest start on or before the day; January 1 to 19 (1 to 19 packed) comes
            // before every start, so it gives Capricorn.
            return values().filter { it.start <= day }.maxByOrNull { it.start } ?: CAPRICORN
        }
    }
}
