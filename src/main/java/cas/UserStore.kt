package cas

import ads.MediationManager
import com.velvovik.internal.impl.AdsSettingsImpl

/** The state behind the CAS facade: its settings and the last manager built. */
object UserStore {
    /**
     * One settings object for the process; CAS.settings returns this same instance.
     */
    val settings = AdsSettingsImpl()

    /**
     * Null until a manager is stored here.
     */
    var manager: MediationManager? = null
}
