package viewmodel

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.StoreBilling
import com.obdetra.daily20.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The paywalls' state: where the paywall was opened from, its purchase through the store and its closing. */
class PaywallViewModel(private val prefs: SharedPreferences) : ViewModel() {

    private var fromScreen: String? = null

    /** The feature screen that opened the paywall; null in the onboarding flow. */
    val source: String?
        get() = fromScreen

    fun setSource(source: String) {
        fromScreen = source
    }

    private val mutableCloseRequested = MutableStateFlow(false)
    val closeRequested: Flow<Boolean> = mutableCloseRequested

    fun requestClose(delay: Long) {
        viewModelScope.launch {
            // Each call starts its own timer; earlier ones are not cancelled, and all of them stop
            // when the view model is cleared.
            delay(delay)
            mutableCloseRequested.value = true
        }
    }

    fun onCloseHandled() {
        // A StateFlow does not re-emit an equal value, so the flag must go back to false before
        // true can signal the next close.
        mutableCloseRequested.value = false
    }

    fun resetCloseRequest() = onCloseHandled()

    private val purchased = MutableStateFlow(false)
    val purchaseCompleted: Flow<Boolean> = purchased
    /**
     * Both names expose the same flow.
     */
    val purchaseSucceeded: Flow<Boolean> = purchased

    /** Only a purchase the store reports as paid completes it. */
    fun startPurchase(productId: String, activity: Activity) {
        // A purchase reported as unpaid leaves the state as it was, so an earlier success stays.
        StoreBilling.launchPurchase(activity, productId) { paid ->
            if (paid) purchased.value = true
        }
    }

    fun purchase(productId: String, activity: Activity) = startPurchase(productId, activity)

    fun saveValue(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun putLong(key: String, value: Long) = saveValue(key, value)

    fun openPrivacyPolicy(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
    }
}
