package questions

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The onboarding answers, shared by the questionnaire and its pages. */
class OnboardingViewModel(private val prefs: SharedPreferences) : ViewModel() {

    /**
     * The questionnaire page shown, counted from 0.
     */
    val mutableCurrentStep = MutableStateFlow(0)
    val currentStep: StateFlow<Int> = mutableCurrentStep

    var name: String = ""
    /**
     * Counts as the answer until the user picks a date: the moment the view model was built.
     */
    var birthDate: Long = System.currentTimeMillis()
    var gender: String? = null
    var reason: String? = null

    /** A string resource to show once; the screen clears it after showing. */
    val mutableErrorMessage = MutableStateFlow<Int?>(null)
    val errorMessage: Flow<Int?> = mutableErrorMessage

    val mutableOnboardingFinished = MutableStateFlow(false)
    val onboardingFinished: Flow<Boolean> = mutableOnboardingFinished

    /**
     * Longs are stored as longs; any other value is stored as its toString() text, so it reads
     * back only through getString.
     */
    fun saveValue(key: String, value: Any) {
        val editor = prefs.edit()
        if (value is Long) editor.putLong(key, value) else editor.putString(key, value.toString())
        editor.apply()
    }
}
