package app.lornezo

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.obdetra.daily20.core.Analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The rate-us dialog's state: the stars given, the scene shown, and what the dialog is asked to do next. */
class RateUsViewModel(private val prefs: SharedPreferences) : ViewModel() {

    enum class Scene { Scene1, Scene2, Scene3 }

    /**
     * Zero until setRating is first called.
     */
    private val mutableRating = MutableStateFlow(0)
    val rating: StateFlow<Int> = mutableRating

    val mutableScene = MutableStateFlow(Scene.Scene1)
    val scene: StateFlow<Scene> = mutableScene

    val mutableOpenReview = MutableStateFlow(false)
    /**
     * A StateFlow keeps its last value, so a true is delivered again to each new collector while
     * it stays set.
     */
    val openReview: Flow<Boolean> = mutableOpenReview

    val mutableSendFeedback = MutableStateFlow(false)
    val sendFeedback: Flow<Boolean> = mutableSendFeedback

    val mutableCloseRequested = MutableStateFlow(false)
    val closeRequested: Flow<Boolean> = mutableCloseRequested

    var feedbackText: String = ""

    /** The first star picked shows the rate button. */
    fun setRating(value: Int) {
        mutableRating.value = value
        // Only Scene1 moves on; later ratings change the stars but leave Scene2 or Scene3 as they
        // are.
        if (scene.value == Scene.Scene1) mutableScene.value = Scene.Scene2
    }

    /** Once rated, the dialog is not shown again. */
    fun markAsRated() = prefs.edit().putBoolean(RATED, true).apply()

    /**
     * Logs the rating current at the call: four stars gives "store_rating_4".
     */
    fun reportStoreRating() = Analytics.logAction(Analytics.AmuletFeature.RATE_POPUP, "store_rating_${rating.value}")

    fun reportFeedback() = Analytics.logAction(Analytics.AmuletFeature.RATE_POPUP, "feedback_${rating.value}")

    companion object {
        // The preference key markAsRated sets; anything reading it must use this same key.
        const val RATED = "rate_us_rated"
    }
}
