package ads

import android.app.Activity
import com.velvovik.internal.services.ServiceLocator

/** What a consent dialog needs: the activity to show over, the policy link and who to tell. */
open class ConsentHost {
    /**
     * JvmField lets Java read and write activity as a plain field.
     */
    @JvmField
    var activity: Activity? = null
    var privacyPolicyUrl: String? = null
    var listener: Listener? = null

    fun interface Listener {
        fun onConsentFlowFinished()
    }
}

/**
 * The app's consent flow. When the flow ends, its dismiss listener gets the stored consent
 * status: 0 unknown, 1 accepted, 2 declined.
 */
class ConsentGPPModel(val isEnabled: Boolean) : ConsentHost() {
    var options: Any? = null
    var dismissListener: DismissListener? = null

    init {
        // The status is read only when the flow ends, and a null dismiss listener means nobody is
        // told.
        listener = Listener { dismissListener?.onDismissed(ServiceLocator.privacy.gdprStatus) }
    }

    fun interface DismissListener {
        fun onDismissed(status: Int)
    }
}
