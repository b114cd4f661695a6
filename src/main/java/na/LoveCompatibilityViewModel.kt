/*
 * Holds two chosen signs, both starting at ARIES, and maps each pair to a compatibility result.
 * The connection state comes from ConnectionViewModel, which checks against the site host.
 */
package na

import com.obdetra.daily20.data.remote.HoroscopeService
import connection.ConnectionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import m9.ZodiacSign
import m9.ConnectionDependencies

/** The love compatibility of two signs, from the horoscope site. */
class LoveCompatibilityViewModel(service: HoroscopeService, host: String) : ConnectionViewModel(ConnectionDependencies(emptyFlow()), host) {

    val isConnected = connectionState

    val firstSign = MutableStateFlow(ZodiacSign.ARIES)

    val secondSign = MutableStateFlow(ZodiacSign.ARIES)

    /**
     * While the flow is collected, it recomputes whenever either sign changes, using both signs'
     * ids; setting a sign to its current value emits nothing.
     */
    val compatibility = combine(firstSign, secondSign) { first, second -> service.getCompatibility(first.id, second.id) }
}
