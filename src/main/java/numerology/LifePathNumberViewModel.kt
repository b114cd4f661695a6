/*
 * Computes the life-path number once from the stored birth date. Its text is fetched again
 * whenever the selected period changes, and failed fetches are dropped.
 */
package numerology

import android.content.SharedPreferences
import com.obdetra.daily20.data.remote.HoroscopeService
import connection.ConnectionViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import m9.ConnectionDependencies
import util.Period

/** The user's life-path number and its numerology text for the picked period. */
@OptIn(ExperimentalCoroutinesApi::class)
class LifePathNumberViewModel(prefs: SharedPreferences, service: HoroscopeService, host: String) :
    ConnectionViewModel(ConnectionDependencies(emptyFlow()), host) {

    /**
     * Tab index to period, 0 Today through 3 Month.
     */
    val periodsByTab = mapOf(0 to Period.Today, 1 to Period.Tomorrow, 2 to Period.Week, 3 to Period.Month)

    val selectedPeriod = MutableStateFlow(Period.Today)

    /**
     * With no stored birth date this uses epoch time 0 as the date.
     */
    private val number = lifePathNumber(prefs.getLong("birth_day", 0))

    val selectedNumber: Flow<Int> = flowOf(number)

    /**
     * mapLatest cancels an unfinished fetch when the period changes again, so only the newest
     * period's text arrives.
     */
    val horoscope = selectedPeriod.mapLatest { period ->
        try {
            service.getNumberHoroscope(period.key, number)
        } catch (e: Exception) {
            // Offline or the site failed: the text stays as it was.
            e.printStackTrace()
            null
        }
    }.filterNotNull()

    val connected = connectionState
}
