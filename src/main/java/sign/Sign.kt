package sign

import androidx.annotation.StringRes
import com.obdetra.daily20.R
import zodiac.ZodiacSign

/** A zodiac sign as the reminders name it, with its number on the horoscope site; Unknown when none is stored. */
open class Sign(@StringRes val name: Int, val id: Int) {

    /**
     * Id 0 lies outside the site's 1 to 12 numbering.
     */
    object Unknown : Sign(R.string.sign_unknown, 0)

    companion object {
        /**
         * Must follow ZodiacSign's declaration order, since fromKey indexes this array by ordinal.
         */
        private val names = intArrayOf(
            R.string.sign_aries, R.string.sign_taurus, R.string.sign_gemini, R.string.sign_cancer,
            R.string.sign_leo, R.string.sign_virgo, R.string.sign_libra, R.string.sign_scorpio,
            R.string.sign_sagittarius, R.string.sign_capricorn, R.string.sign_aquarius, R.string.sign_pisces
        )

        /** The sign stored under a ZodiacSign key; the site numbers the signs from Aries (1) to Pisces (12). */
        fun fromKey(key: String?): Sign =
            ZodiacSign.values().firstOrNull { it.key == key }?.let { Sign(names[it.ordinal], it.ordinal + 1) } ?: Unknown
    }
}
