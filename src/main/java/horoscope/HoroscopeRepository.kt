package horoscope

import com.obdetra.daily20.data.remote.HoroscopeService
import com.obdetra.daily20.data.remote.model.PeriodHoroscope

/** The horoscope texts from the horoscope website. */
class HoroscopeRepository(private val service: HoroscopeService) {

    /** The horoscope of a category (e.g. "general") for a period (e.g. "daily-today") and a sign's site id. */
    suspend fun getHoroscopeForPeriod(category: String, period: String, sign: Int): PeriodHoroscope =
        service.getHoroscopeForPeriod(category, period, sign)
}
