/*
 * Holds the amulet that the amulet page shows and maps its feature to an analytics name. Until
 * setAmulet runs, amulet stays null and currentFeature returns null.
 */
package amuletpage

import androidx.lifecycle.ViewModel
import com.obdetra.daily20.core.Analytics.AmuletFeature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.Amulet
import model.Feature

class AmuletPageViewModel : ViewModel() {

    /**
     * Stays null until setAmulet runs; only this class writes it, and other code reads it through
     * amulet.
     */
    private val mutableAmulet = MutableStateFlow<Amulet?>(null)
    val amulet: StateFlow<Amulet?> = mutableAmulet

    fun setAmulet(amulet: Amulet) {
        // StateFlow does not emit again when the new amulet equals the current one.
        mutableAmulet.value = amulet
    }

    /** The analytics name of the amulet shown. */
    fun currentFeature(): String? = when (amulet.value?.feature) {
        // The when is used as a value and has no else branch, so a new Feature value needs its own
        // branch here before this compiles.
        Feature.WEIGHT -> AmuletFeature.MY_GALLADEX_WEIGHT
        Feature.LUCK -> AmuletFeature.MY_GALLADEX_LUCK
        Feature.MONEY -> AmuletFeature.MY_GALLADEX_MONEY
        Feature.MIND -> AmuletFeature.MY_GALLADEX_MIND
        Feature.LOVE -> AmuletFeature.MY_GALLADEX_LOVE
        Feature.PROTECTION -> AmuletFeature.MY_GALLADEX_PROTECTION
        null -> null
    }
}
