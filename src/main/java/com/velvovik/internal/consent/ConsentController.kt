/*
 * Base for a consent flow. A background load step decides whether to show UI, run shows it on the
 * main thread when an activity allows it, and onResult hands a non-negative choice to saveConsent
 * on a background thread. saveConsent stores the GDPR choice and a matching CCPA value. Then, if
 * this controller is still the active one in the consent model, it clears it and signals that
 * consent is resolved.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.content.FullscreenContent
import com.velvovik.internal.services.AdSession
import com.velvovik.internal.services.ContextService
import com.velvovik.sdk.base.AppExecutors
import ads.ConsentHost
import utils.getCleverPreferences

internal abstract class ConsentController(
    val state: ConsentHost
) : Runnable {

    @WorkerThread
    abstract fun loadConsentDialog(context: Context, isEU: Boolean)

    @MainThread
    abstract fun showConsentDialog(activity: Activity)

    @WorkerThread
    fun start(context: Context, isEU: Boolean) = loadConsentDialog(context, isEU)

    /** A negative result closes the flow's UI without saving anything. */
    fun dismiss(result: Int) = onResult(result)

    @MainThread
    final override fun run() {
        // Nothing is shown without a live activity or while full-screen content is current, and
        // nothing is shown over an activity with the fixed ad activity class name.
        val activity = state.activity
        if (activity == null || activity.isFinishing) {
            return
        }
        if (FullscreenContent.current == null) {
            val activityName = activity.javaClass.name
            if (activityName == "com.google.android.gms.ads.AdActivity") return

            showConsentDialog(activity)
        }
    }

    @MainThread
    open fun onResult(result: Int) {
        if (result < 0) return
        AppExecutors.runInBackground { saveConsent(result) }
    }

    @WorkerThread
    open fun saveConsent(result: Int) {
        val privacy = AdSession.privacy
        // Settings are written only when the choice changes. GDPR 1 maps to CCPA 2, 2 maps to 1
        // and anything else maps to 0, so declining with 2 stores CCPA 1.
        if (privacy.gdprStatus != result) {
            privacy.gdprStatus = result
            privacy.ccpaStatus = when (result) {
                1 -> 2
                2 -> 1
                else -> 0
            }
            val context = (AdSession.contextService as ContextService).application
            if (context != null) {
                // A failing preference write is logged and does not stop the flow from finishing
                // below.
                try {
                    context.getCleverPreferences().edit()
                        .putInt("privacy_gdpr", privacy.gdprStatus)
                        .putInt("privacy_ccpa", privacy.ccpaStatus)
                        .apply()
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "Edit CAS Prefs failed: " + e.javaClass.name, e)
                }
            }
        }

        val consentModel = AdSession.consentModel
        // Only the controller the consent model still holds ends the flow, so a replaced
        // controller never notifies the listener. The listener callback runs on the main thread.
        if (consentModel.controller == this) {
            consentModel.controller = null
            AdSession.onConsentResolved()
            state.listener?.let {
                AppExecutors.runOnMainThread { it.onConsentFlowFinished() }
            }
        }
    }
}
