package com.velvovik.internal.services

import android.content.SharedPreferences
import android.os.Looper
import com.velvovik.internal.consent.ConsentModel
import com.velvovik.internal.impl.ManagerImpl
import com.velvovik.sdk.base.AppExecutors
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * ServiceLocator and AdSession name the same object.
 */
internal typealias ServiceLocator = AdSession

/** The SDK's shared state and services, for every manager. */
internal object AdSession {
    /**
     * Held weakly so a manager the app drops is not kept alive here. A cleared entry counts as not
     * ready.
     */
    val managers = ConcurrentHashMap<String, WeakReference<ManagerImpl>>()

    @Volatile
    var testMode: Boolean? = null
    var testDeviceMode = false
    /** Ad load timeout in seconds. */
    var loadTimeout = 30
    /**
     * currentOption returns null for a name that was never set.
     */
    val options = ConcurrentHashMap<String, String>()

    @Volatile
    private var context: ContextService? = null
    val contextService get() = context
    @JvmField
    val device = DeviceInfo()
    val deviceInfo get() = device
    /** Prices as the logs and notices write them: a dot and up to four decimals. */
    val devicePriceFormat = DecimalFormat("0.####", DecimalFormatSymbols(Locale.US))
    val privacy = Privacy()
    val privacyInfo get() = privacy
    val analytics = Analytics()
    val consent = ConsentModel()
    val consentModel get() = consent
    var impressionDepth = 0
    var impressionRevenue = 0L
    /**
     * Until a real state is set, the state is unknown, and isConnected counts unknown as
     * connected.
     */
    var networkState: NetworkState = NetworkState { null }
    val connection get() = networkState
    @Volatile
    var eventsHandler: ManagerEventsHandler? = null

    /** True once a manager has completed its initialisation. */
    val isInitialized get() = managers.values.any { it.get()?.ready == true }

    /** Nothing loads while the consent flow is still open. */
    fun isLoadRestricted(requester: Any) = consent.flow != null

    fun currentOption(name: String): String? = options[name]

    fun setContextService(service: ContextService) {
        // Replaces any earlier service. getActivity and native ads use the last one set.
        context = service
    }

    /** Off the main thread the action is posted there and true is returned: the caller stops. */
    fun runOnMainThread(action: Runnable): Boolean {
        // On the main thread, false is returned and nothing is posted, so the caller runs the
        // action itself.
        if (Looper.myLooper() == Looper.getMainLooper()) return false
        AppExecutors.postMain(action)
        return true
    }

    /** The consent flow is over once its controller reported. */
    fun onConsentResolved() {
        // Clearing the flow lifts the restriction that isLoadRestricted reports.
        consent.flow = null
    }

    class Privacy {
        /** 0 unset, 1 yes, 2 no. */
        var childDirected = 0
        var ageRestricted = 0
        var consentString: String? = null
        /** GDPR: 0 unknown, 1 accepted, 2 declined; CCPA: 0 unknown, 1 opted out, 2 opted in. */
        @Volatile
        var gdprStatus = 0
        @Volatile
        var ccpaStatus = 0
        /** 1: never ask, keep the stored status. */
        var consentMode = 0
        /**
         * Any country but USA counts as GDPR, an unknown country included.
         */
        val regulation get() = if (deviceInfo.countryCode == "USA") "ccpa" else "gdpr"
        /** CCPA as the US privacy string tells it: 1 opted out, 2 opted in. */
        val usPrivacyState get() = ccpaStatus
        /** 1: no device ids are sent, for a child-directed app. */
        val deviceIdMode get() = if (childDirected == 1) 1 else 0

        /** The user's GDPR consent, null while unknown; the same for every network. */
        fun getConsent(network: String): Boolean? = when (gdprStatus) {
            1 -> true
            2 -> false
            else -> null
        }

        /**
         * Null while childDirected is unset. The network is not used, so every network gets the
         * same answer.
         */
        fun getCoppa(network: String): Boolean? = when (childDirected) {
            1 -> true
            2 -> false
            else -> null
        }

        /** A status the app set is stored; an unset one is restored from the store. */
        fun restore(editor: SharedPreferences.Editor, prefs: SharedPreferences) {
            // Status 0 means unset. The editor is not committed here, so the caller must apply it.
            if (gdprStatus != 0) editor.putInt("privacy_gdpr", gdprStatus)
            else gdprStatus = prefs.getInt("privacy_gdpr", 0)
            if (ccpaStatus != 0) editor.putInt("privacy_ccpa", ccpaStatus)
            else ccpaStatus = prefs.getInt("privacy_ccpa", 0)
        }
    }

    class Analytics {
        /** 4: not chosen yet. */
        var mode = 4
        var skipRate = 0f
    }
}
