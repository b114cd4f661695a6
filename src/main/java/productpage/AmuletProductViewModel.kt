package productpage

import android.app.Activity
import androidx.lifecycle.ViewModel
import billing.StoreBilling
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.Amulet

class AmuletProductViewModel : ViewModel() {

    val mutableAmuletData = MutableStateFlow<Amulet?>(null)
    val amuletData: StateFlow<Amulet?> = mutableAmuletData

    /** Buys the amulet shown in the store; the listener hears whether it was paid. */
    fun launchPurchase(hostActivity: Activity, onPurchaseConfirm: (Boolean) -> Unit) {
        // With no amulet set, nothing happens and the listener is never called.
        val amulet = amuletData.value ?: return
        // The product id is "amulet_" plus the file name, so fileName "x" gives "amulet_x".
        StoreBilling.launchPurchase(hostActivity, "amulet_${amulet.fileName}", onPurchaseConfirm)
    }
}
