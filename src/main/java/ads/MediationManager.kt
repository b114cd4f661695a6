package ads

import android.app.Activity

/** The ad manager an app builds with CAS.buildManager(). */
interface MediationManager {
    fun isEnabled(type: AdType): Boolean

    fun getManagerID(): String

    /**
     * Each call takes its own callback, which AdCallback ties to one shown ad.
     */
    fun showInterstitial(activity: Activity, callback: AdCallback)

    fun isInterstitialReady(): Boolean
}
