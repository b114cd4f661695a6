package viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdetra.daily20.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(private val prefs: SharedPreferences) : ViewModel() {

    private val ready = MutableStateFlow(false)

    /** Set by the splash on a cold start; the splash moves on once it is. */
    var isReady: Boolean
        get() = ready.value
        set(value) {
            ready.value = value
        }

    val isEnabled: Flow<Boolean> = ready

    /**
     * Starts true; nothing in this class sets it to false.
     */
    val isLoading = MutableStateFlow(true)

    /** The action the splash navigates with; the splash clears it once done. */
    val navigationRequest = MutableStateFlow<Int?>(null)

    val navigationTarget: Flow<Int?> = navigationRequest

    fun scheduleNavigation(delayMillis: Long) {
        viewModelScope.launch {
            // The stored sign is checked after the wait, so one saved during the delay counts.
            delay(delayMillis)
            // Onboarding saves the sign; a user who has one goes to the dashboard.
            navigationRequest.value = if (prefs.contains("sign_key")) {
                R.id.action_splashFragment_to_dashboardFragment
            } else {
                R.id.action_splashFragment_to_onboardingFragment
            }
        }
    }
}
