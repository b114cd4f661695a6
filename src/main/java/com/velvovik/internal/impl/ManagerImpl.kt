/*
 * Coordinates one ad mediation session. Construction registers the manager and posts a
 * PrepareSettings task. That task restores saved profile and privacy values, loads adapters, picks
 * cached, default or test settings, and then either applies them or runs a SettingsLoader.
 * onSettingsLoaded fills the shared device, privacy, analytics and consent state and the persisted
 * user settings; completeInitialization then pushes the settings into adapters, rebuilds the
 * banner, interstitial and rewarded managers, and notifies init listeners. Most work runs as
 * ManagerTask objects chosen by an integer id and posted to executors, so results arrive later
 * than the calls that request them.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log

import androidx.annotation.WorkerThread

import ads.AdCallback
import ads.AdSize
import ads.AdType
import ads.ConsentGPPModel
import ads.DataListener
import ads.InitListener
import ads.InitializationResult
import ads.LastPageAdContent
import ads.Limit
import ads.MediationManager
import cas.UserStore
import com.velvovik.internal.CacheUtils
import com.velvovik.internal.MediationData
import com.velvovik.internal.SettingsLoader
import com.velvovik.internal.consent.ConsentController
import com.velvovik.internal.consent.ConsentDialogFactory
import com.velvovik.internal.consent.DialogConsentController
import com.velvovik.internal.content.ContentState
import com.velvovik.internal.content.FullScreenContentWrapper
import com.velvovik.internal.mediation.BannerAdManager
import com.velvovik.internal.mediation.FullscreenAdManager
import com.velvovik.internal.services.AdapterRegistry
import com.velvovik.internal.services.ContextServiceImpl
import com.velvovik.internal.services.ManagerEventsHandler
import com.velvovik.internal.services.NetworkStateManager
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.AppExecutors
import com.velvovik.sdk.base.ObjectList
import com.google.android.gms.appset.AppSet
import com.google.android.play.core.assetpacks.SdkHelpers
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import utils.PrefsUtils

import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.Callable

internal class ManagerImpl(builder: ManagerBuilderImpl) : MediationManager {

    /**
     * Stays false until completeInitialization runs; AddBanner checks it to decide whether new
     * banner managers get floors yet.
     */
    var ready: Boolean = false
    var lastPage: LastPageAdContent? = null

    /**
     * Bit mask of ad types built from AdType.toFlag values; SetAdType sets and clears single bits
     * in it.
     */
    var enabledAdTypes = builder.adTypes

    /**
     * One banner manager per AdSize, so banners of the same size share a manager;
     * completeInitialization replaces the whole map with rebuilt managers.
     */
    var bannerAds =
        HashMap<AdSize, BannerAdManager>()

    /**
     * Listeners get onInitialized once EmitEvent runs, after which the list is emptied;
     * SendConnectionError notifies them without emptying it.
     */
    val adEventListeners =
        ObjectList<Limit>()

    val dataListeners =
        ObjectList<DataListener>()
    val initListeners =
        ObjectList<InitListener>()

    val managerId: String = builder.managerId

    var settingsData =
        MediationData()

    /**
     * Created with empty floors so the field is usable before settings arrive;
     * completeInitialization swaps in a copy from withSettings that carries settingsData.b.
     */
    var interstitialManager =
        FullscreenAdManager(
            AdType.Interstitial,
            settingsData,
            FloatArray(0),
            null
        )
    /**
     * Same as the interstitial manager, but completeInitialization rebuilds it with
     * settingsData.c.
     */
    var rewardedManager =
        FullscreenAdManager(
            AdType.Rewarded,
            settingsData,
            FloatArray(0),
            null
        )

    /**
     * The managers are built in property initializers before this block, so their back-reference
     * to this manager can only be set here.
     */
    init {
        interstitialManager.manager = this
        rewardedManager.manager = this

        // UserStore and ServiceLocator are shared, so the manager constructed last replaces
        // UserStore.manager, while each id keeps its own registry entry.
        UserStore.manager = this
        // A WeakReference lets the registry find the manager by id without keeping it alive.
        ServiceLocator.managers.put(managerId, WeakReference(this))

        // Initialization is asynchronous: the constructor returns at once and PrepareSettings runs
        // later on the mediation executor.
        AppExecutors.mediation.post(
            ManagerTask(PrepareSettings, builder)
        )
    }

    /**
     * Named infix functions bind tighter than ==, so this masks first: with enabledAdTypes 5 and
     * flag 4, 5 and 4 gives 4, which equals 4, so the type is enabled.
     */
    override fun isEnabled(type: AdType) = enabledAdTypes and type.toFlag() == type.toFlag()

    override fun getManagerID() = managerId

    override fun showInterstitial(activity: Activity, callback: AdCallback) {
        showInterstitialAd(0, activity, callback)
    }

    /**
     * Reports ready only when the shared show interval has passed and the interstitial manager has
     * an ad; showInterstitialAd applies the same interval test.
     */
    override fun isInterstitialReady(): Boolean {
        var interval: Int = UserStore.settings.interstitialInterval
        // A negative interval is treated as 0, which disables the time check.
        if (interval < 0) interval = 0
        // Example: interval 30 means 30000 ms must pass after lastShownTime; an ad shown 10 s ago
        // fails the time check even if the manager is ready.
        return (interval < 1 || FullScreenContentWrapper.lastShownTime.get() + interval * 1000L < System.currentTimeMillis())
                && interstitialManager.isReady()
    }

    /**
     * Builds the result handed to init listeners: the error text (null on success), this manager,
     * settingsData.t and whether settingsData.f is above zero.
     */
    fun createInitResult(error: String?) =
        InitializationResult(error, this, settingsData.t, settingsData.f > 0)

    @WorkerThread
    fun completeInitialization() {
        // When runOnMainThread returns true, this call stops; the CompletePrepare task passed to
        // it calls completeInitialization again when it runs.
        if (ServiceLocator.runOnMainThread(ManagerTask(CompletePrepare, null))) {
            return
        }

        if (ServiceLocator.testMode == true) {
            Log.e("CAS.AI", "Initialization complete in TEST AD MODE by CAS version: 3.2.3 for enabled placements: ${Integer.toString(enabledAdTypes, 2)}\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
        } else {
            Log.d(
                "CAS.AI",
                "Initialization complete with id: $managerId by CAS version: 3.2.3 for enabled placements: ${
                    Integer.toString(
                        enabledAdTypes,
                        2
                    )
                } in ${settingsData.t}"
            )
        }

        val data = settingsData
        // Sets the x flag on the live settings object; PrepareSettings checks this flag on loaded
        // data to decide whether to apply it directly.
        data.x = true

        // The index of each entry in d also selects its value in the parallel arrays a, b and c.
        data.d.forEachIndexed { index, info ->
            val adapter = AdapterRegistry.getAdapter(info.getNetwork())
            if (adapter != null) {
                // Fills an app ID only when the adapter has none, choosing i or k by the adapter's
                // network name; other names keep the empty ID.
                if (adapter.appID.isEmpty()) {
                    val appId: String? = when (adapter.net) {
                        "AdMob" -> data.i
                        "AppLovin" -> data.k
                        "MAX" -> data.k
                        else -> null
                    }
                    if (appId != null) {
                        adapter.appID = appId
                    }
                }
                // Slots 0, 1 and 2 of adapterTypeECPM take values from a, b and c; the else branch
                // cannot be reached for i in 0..2.
                for (i in 0..2) {
                    val floors = when (i) {
                        0 -> data.a
                        1 -> data.b
                        2 -> data.c
                        else -> continue
                    }
                    // Arrays shorter than d leave later adapters untouched. coerceAtLeast keeps
                    // the larger value, so floors only rise: an existing 0.5 and a new 0.3 keep
                    // 0.5.
                    if (index < floors.size) {
                        adapter.adTypeECPM[i] = floors[index].coerceAtLeast(
                            adapter.adTypeECPM[i]
                        )
                    }
                }
                // A failing prepareSettings marks only that entry as failed, so the loop still
                // reaches the remaining adapters.
                try {
                    adapter.prepareSettings(info)
                } catch (e: Throwable) {
                    info.markFailed()
                }
            }
        }
        AdapterRegistry.adapters?.let { map ->
            map.forEach {
                // Only adapters flagged for early init are started here; the rest are left to
                // start elsewhere.
                if (it.value.isEarlyInit) {
                    it.value.initialize()
                }
            }
        }

        // Set before the managers are rebuilt, so a banner added after this point is created with
        // floors from settingsData.a.
        ready = true

        // rebuild returns a new manager, so a fresh map collects the results instead of writing
        // into the map while iterating it.
        val map = HashMap<AdSize, BannerAdManager>(bannerAds.size)
        bannerAds.forEach {
            map[it.key] = it.value.rebuild(settingsData, settingsData.a)
        }
        bannerAds = map

        interstitialManager = interstitialManager.withSettings(settingsData, settingsData.b)
        rewardedManager = rewardedManager.withSettings(settingsData, settingsData.c)

        // EmitEvent is handled only by call(), since run() ignores that id, so the task is
        // scheduled with a 0 ms delay instead of being posted as a Runnable.
        if (adEventListeners.head != null) {
            AppExecutors.schedule(
                0L,
                ManagerTask(EmitEvent, null)
            )
        }
    }

    /**
     * Wraps the interstitial manager and callback in FullScreenContentWrapper and either fails at
     * once or posts a ShowInter task to the mediation executor.
     */
    fun showInterstitialAd(showType: Int, activity: Activity, callback: AdCallback) {
        val content = FullScreenContentWrapper(interstitialManager, callback)
        content.showType = showType
        var interval: Int = UserStore.settings.interstitialInterval
        if (interval < 0) interval = 0
        // Blocks only inside the interval window: with interval 10 and the last show 5 s ago,
        // lastShown + 10000 is still at least now, so the show is blocked.
        val block = interval >= 1 &&
                FullScreenContentWrapper.lastShownTime.get() + interval * 1000L >= System.currentTimeMillis()

        if (block) {
            // A blocked show reports code 2001 to the callback without touching the manager.
            content.onFailed(2001, null)
        } else {
            AppExecutors.mediation.post(
                ManagerTask(ShowInter, content, activity)
            )
        }
    }

    @WorkerThread
    fun onSettingsLoaded(data: MediationData?) {
        // In test mode the test settings built in PrepareSettings stay in place and the incoming
        // data is merged into them; otherwise the incoming data replaces settingsData. A null
        // argument keeps the current settings.
        data?.let {
            if (ServiceLocator.testMode == true) {
                settingsData.merge(it)
            } else {
                settingsData = it
            }
        }
        val config = settingsData

        // Only a positive r changes the shared load timeout; zero or negative keeps the current
        // one.
        if (config.r > 0) ServiceLocator.loadTimeout = config.r

        val context = (ServiceLocator.contextService as ContextServiceImpl).getApplication()
        val device = ServiceLocator.deviceInfo

        config.s?.let {
            // A colon can only appear in an IPv6 address, so it picks which of the two fields
            // receives the value.
            if (it.contains(':'))
                device.ipv6 = it else
                device.ipv4 = it
        }
        // The let block returns Unit, so the elvis branch runs only when u is null. It then
        // converts the two-letter t with Locale.isO3Country, for example "DE" to "DEU", and stores
        // null if the conversion throws.
        config.u?.let {
            device.countryCode = it
        } ?: config.t?.let {
            if (it.isNotEmpty())
                device.countryCode = try {
                    Locale("en", it).isO3Country
                } catch (e: Throwable) {
                    SdkHelpers.logError(e, "Convert Country ISO code 2 to 3: ", "CAS.AI", e)
                    null
                }
        }
        config.v?.let {
            device.location = it
        }
        device.reset()
        device.applyContext(context, null)
        // The app set ID arrives through an asynchronous success listener, so device.appSetId may
        // still be unset when later steps run.
        try {
            val client = AppSet.getClient(context)
            val appSetIdInfo = client.appSetIdInfo
            appSetIdInfo.addOnSuccessListener { info -> device.appSetId = info.id }
        } catch (e: Throwable) {
            SdkHelpers.logError(e, "Get AppSetID failed: ", "CAS.AI", e)
        }
        device.loadInfo(context)
        device.getTestDeviceId(context)
        // Falls back to the telephony operator name, URL-encoded, only when none is known yet and
        // the phone type is GSM.
        if (device.operatorName == null) {
            try {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (manager.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                    device.operatorName = URLEncoder.encode(manager.networkOperatorName, "UTF-8")
                }
            } catch (e: Throwable) {
                SdkHelpers.logError(e, "Get operator name: ", "CAS.AI", e)
            }
        }
        device.cleartextAllowed = try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0
            else if (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted) 1
            else 0
        } catch (e: Throwable) {
            1
        }
        // Counts as a tablet only on an extra-large screen layout whose density is one of four
        // listed values; any exception counts as not a tablet.
        val tablet = try {
            val dm = context.resources.displayMetrics
            if (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE)
                dm.densityDpi == DisplayMetrics.DENSITY_DEFAULT ||
                        dm.densityDpi == DisplayMetrics.DENSITY_HIGH ||
                        dm.densityDpi == DisplayMetrics.DENSITY_TV ||
                        dm.densityDpi == DisplayMetrics.DENSITY_XHIGH
            else false
        } catch (e: Throwable) {
            SdkHelpers.logError(e, "Get Display metrics: ", "CAS.AI", e)
            false
        }
        // Device type 5 marks a tablet, 4 anything else.
        device.deviceType = if (tablet) 5 else 4

        // Runs only while no advertising ID is known. The labeled run lets each early exit skip
        // the secure-settings read below.
        if (device.advertisingId == null) run readAdId@{
            // On devices that fail both the manufacturer and feature checks, a child-directed
            // setting of 1 forces limited tracking, and the presence of either listed package
            // skips the read. Other devices go straight to the secure-settings read.
            if (
                !"amazon".equals(Build.MANUFACTURER, true) &&
                !context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")
            ) {
                if (ServiceLocator.privacy.childDirected == 1) {
                    device.limitAdTracking = 1
                    device.advertisingId = null
                    return@readAdId
                }
                if (device.isAppInstalled(context, "com.google.android.gms") || device.isAppInstalled(context, "com.huawei.hms")) {
                    // Devices with GMS or HMS are skipped
                    return@readAdId
                }
            }
            try {
                val contentResolver = context.contentResolver
                device.advertisingId = Settings.Secure.getString(contentResolver, "advertising_id")
                device.limitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking")
            } catch (e: Throwable) {
                Log.w("CAS.AI", "Advertising ID is not available for this device")
            }
        }
        // IP lookup goes to the network executor only when the settings supplied neither address.
        if (device.ipv4 == null && device.ipv6 == null) {
            try {
                AppExecutors.network.execute(device::collectIPAddress)
            } catch (e: Throwable) {
                SdkHelpers.logError(e, "Call public API to find global IP: ", "CAS.AI", e)
            }
        }

        val settings = UserStore.settings
        try {
            val prefs = PrefsUtils.getPrefs(context)
            val editor = prefs.edit()
            // checkVersion's result (create) decides whether stored preference values may be
            // copied back into the settings when neither server nor user supplied one.
            val create = PrefsUtils.checkVersion(editor, prefs)

            // Priority order for each value: the server value (m) wins and is clamped to 0 or
            // more; otherwise a user value above -1 is saved to prefs; otherwise, when create is
            // true, the stored value is restored.
            if (config.m > -1) {
                settings.bannerRefresh = config.m.coerceAtLeast(0)
            } else if (settings.getBannerRefreshInterval() > -1) {
                editor.putInt("pref_banner_refresh", settings.getBannerRefreshInterval())
            } else if (create) {
                settings.bannerRefresh = prefs.getInt("pref_banner_refresh", -1).coerceAtLeast(0)
            }

            if (config.n > -1) {
                settings.interstitialInterval = config.n.coerceAtLeast(0)
            } else if (settings.interstitialInterval > -1) {
                editor.putInt("pref_inter_interval", settings.interstitialInterval)
            } else if (create) {
                // Unlike banner refresh, the restored interval is not clamped, so -1 can come
                // back; isInterstitialReady and showInterstitialAd treat negatives as 0.
                settings.interstitialInterval = prefs.getInt("pref_inter_interval", -1)
            }

            if (settings.loadingMode > -1) {
                editor.putInt("pref_load_mode", settings.loadingMode)
            } else if (create) {
                settings.loadingMode = prefs.getInt("pref_load_mode", -1)
            }

            // A value set by the user is always saved; otherwise a stored value is read, and a
            // result is written back to the settings only when create is true.
            val current = settings.allowInterForRewarded
            val allowInterForRewarded = if (current != null) {
                editor.putBoolean("pref_allow_inter_for_rew", current)
                current
            } else if (prefs.contains("pref_allow_inter_for_rew")) {
                prefs.getBoolean("pref_allow_inter_for_rew", false)
            } else null

            if (allowInterForRewarded != null && create) {
                settings.allowInterForRewarded = allowInterForRewarded
            }
            // apply writes asynchronously; an exception anywhere in this block is logged, and the
            // steps that follow still run.
            editor.apply()
        } catch (e: Throwable) {
            SdkHelpers.logError(e, "Edit CAS Prefs failed: ", "CAS.AI", e)
        }

        val analytics = ServiceLocator.analytics
        // Analytics mode is replaced only when it is 4. Test mode then adds bit 8, so a q of 1
        // becomes 9.
        if (analytics.mode == 4) {
            analytics.mode = config.q
            if (ServiceLocator.testMode == true) {
                analytics.mode = analytics.mode or 8
            }
        }

        val ageBlockPercent = config.w
        // Only values from 0 through 100 count: w 25 gives skipRate 0.75, while -1 or 150 leave
        // skipRate unchanged.
        if (ageBlockPercent in 0..100) {
            analytics.skipRate = 1f - ageBlockPercent / 100f
        }

        val privacy = ServiceLocator.privacy
        config.e?.let {
            privacy.consentString = it
        }
        val privacyFlags = config.h
        // Bit 1 says the child-directed flag is present and bit 2 gives its value, so flags 3 give
        // 1 and flags 1 give 2; a value already set (non-zero) is never overwritten. Bits 4 and 8
        // do the same for ageRestricted.
        if (privacy.childDirected == 0 && privacyFlags and 1 == 1) {
            privacy.childDirected = if (privacyFlags and 2 == 2) 1 else 2
        }
        if (privacy.ageRestricted == 0 && privacyFlags and 4 == 4) {
            privacy.ageRestricted = if (privacyFlags and 8 == 8) 1 else 2
        }

        val consentFlow = ServiceLocator.consent
        val consentMode = settingsData.g
        consentFlow.consentMode = consentMode
        val consentRequired = settingsData.f > 0
        consentFlow.isRequired = consentRequired

        // A pending consent flow always ends here. If it is disabled or consent is not required,
        // it is dropped without calling its dismiss listener; if the mode is non-zero, a
        // controller is started; in mode 0 the listener gets onDismissed(0).
        consentFlow.flow?.let {
            if (!it.isEnabled || !consentRequired) {
                consentFlow.flow = null
            } else if (consentMode != 0) {
                consentFlow.flow = null
                val model = ConsentGPPModel(it.isEnabled)
                model.options = it.options
                model.dismissListener = it.dismissListener
                // When the flow carries an activity and the context service holds none, the
                // service is replaced with one built from that activity, so later lookups see it.
                it.activity?.let { activity ->
                    model.activity = activity
                    if ((ServiceLocator.contextService as ContextServiceImpl).activityRef == null)
                        ServiceLocator.setContextService(ContextServiceImpl(activity.application, activity))
                } ?: run {
                    model.activity = (ServiceLocator.contextService as ContextServiceImpl).getLastActivity()
                }
                val ctx = it.activity?.applicationContext
                    ?: (ServiceLocator.contextService as ContextServiceImpl).getApplication()

                val mode = consentFlow.consentMode
                // If the User Messaging Platform library is absent, loading the class throws and
                // the result is null, which forces the built-in dialog controller.
                val umpClass = try {
                    UserMessagingPlatform::class.java
                } catch (e: Throwable) {
                    null
                }
                // The platform-based controller is used only in mode 2 or when default preferences
                // already hold the IAB TCF key IABTCF_VendorConsents; a failing factory falls back
                // to the dialog controller.
                val controller: ConsentController =
                    if (umpClass != null && (mode == 2 ||
                                PreferenceManager.getDefaultSharedPreferences(ctx.applicationContext)
                                    .contains("IABTCF_VendorConsents"))
                    ) {
                        try {
                            ConsentDialogFactory.create(model, ctx)
                        } catch (e: Exception) {
                            DialogConsentController(model)
                        }
                    } else {
                        DialogConsentController(model)
                    }
                // The new controller is stored before the old one is dismissed with -1, so the
                // dismissal cannot clear the new one.
                val prev = consentFlow.controller
                consentFlow.controller = controller
                if (prev != null) {
                    prev.dismiss(-1)
                }
                controller.start(ctx, false)
            } else {
                consentFlow.flow = null
                it.dismissListener?.onDismissed(0)
            }
        }

        // Runs last so adapters and managers see the final settings, device and privacy state.
        completeInitialization()
    }

    /**
     * A task object for one action chosen by id, with arg and extra cast to the type that action
     * expects. run() handles every id except EmitEvent, which only call() handles; an unknown id
     * does nothing.
     */
    inner class ManagerTask(
        val id: Int,
        val arg: Any?,
        val extra: Any?
    ) : Runnable, Callable<Any?> {

        constructor(id: Int, arg: Any?) : this(id, arg, null)

        override fun run() {
            when (id) {
                PrepareSettings -> {
                    val builder = arg as ManagerBuilderImpl

                    // Builder options are merged into the shared options before anything reads
                    // them, including testMediationData below.
                    if (builder.options.isNotEmpty())
                        ServiceLocator.options.putAll(builder.options)
                    builder.contextService?.let {
                        ServiceLocator.setContextService(it)
                    }

                    // PROFILE
                    val app = (ServiceLocator.contextService as ContextServiceImpl).getApplication()
                    try {
                        val prefs = PrefsUtils.getPrefs(app)
                        val editor = prefs.edit()
                        // Restores impression depth and revenue from prefs, keeping the current
                        // values as defaults when nothing is stored.
                        ServiceLocator.impressionDepth =
                            prefs.getInt("prefs_impression_depth", ServiceLocator.impressionDepth)
                        ServiceLocator.impressionRevenue =
                            prefs.getLong("prefs_impression_revenue", ServiceLocator.impressionRevenue)
                        ServiceLocator.privacy.restore(editor, prefs)
                        editor.apply()
                    } catch (e: Throwable) {
                        SdkHelpers.logError(e, "Edit CAS Prefs failed: ", "CAS.AI", e)
                    }

                    // NETWORK STATE
                    if (ServiceLocator.networkState.getState() == null) {
                        try {
                            ServiceLocator.networkState =
                                NetworkStateManager(app, AppExecutors.mediation)
                        } catch (e: Throwable) {
                            SdkHelpers.logError(e, "NetworkStateManager: ", "CAS.AI", e)
                        }
                    }
                    AdapterRegistry.loadAdapters()

                    // SETTINGS
                    val ctx = (ServiceLocator.contextService as ContextServiceImpl).getApplication().applicationContext
                    val key = CacheUtils.getSettingsKey(this@ManagerImpl)
                    // Tries cached settings first, then defaults for the same key, then an empty
                    // MediationData, so mediationData is never null.
                    val mediationData = MediationData.load(ctx, key)
                        ?: (MediationData.loadDefault(ctx, key)
                            ?: MediationData())

                    // Test mode is computed once: a null value is first set to false, then turned
                    // to true when the device's test ID matches an entry in testDeviceIDs.
                    val testMode = ServiceLocator.testMode
                        ?: run {
                            ServiceLocator.testMode = false
                            val deviceId = ServiceLocator.deviceInfo.getTestDeviceId(ctx)
                            if (deviceId != null) {
                                for (id in UserStore.settings.testDeviceIDs) {
                                    if (deviceId == id) {
                                        Log.w("CAS.AI", "Test ads mode is activated because your device is listed for testing.")
                                        ServiceLocator.testMode = true
                                        ServiceLocator.testDeviceMode = true
                                        break
                                    }
                                }
                                // ServiceLocator.testMode was set to false above, so only a match
                                // in the loop makes this branch true; without a match the device
                                // ID is logged to help list it.
                                if (ServiceLocator.testMode != false) {
                                    true
                                } else {
                                    Log.i("CAS", "To get test ads on this device, set \nCAS.settings.testDeviceIDs = setOf(\"${ServiceLocator.deviceInfo.deviceId}\")")
                                    false
                                }
                            } else {
                                false
                            }
                        }
                    if (testMode) {
                        val test = ServiceLocator.currentOption("testMediationData")
                        val testData = (if (test != null) {
                            Gson().fromJson(test, MediationData::class.java)
                        } else null)
                            ?: MediationData()

                        if (testData.i == null) {
                            // Add test Google app ID
                            testData.i = "ca-app-pub-0000000000000000~0000000000"
                        }
                        val size = testData.d.size
                        // Gives descending floors by position: with three entries the array is
                        // 0.003, 0.002, 0.001. The same array is used for all three ad types.
                        val array = FloatArray(size) {
                            (testData.d.size - it) / 1000f
                        }
                        // Give test ads to all ad types
                        testData.a = array
                        testData.b = array
                        testData.c = array
                        // Merge the loaded settings into the test data
                        testData.merge(mediationData)
                        settingsData = testData
                        // Installs built-in test last-page content only when none was set; content
                        // without a destination URL is discarded.
                        if (lastPage == null) {
                            var page: LastPageAdContent? = LastPageAdContent(
                                "CAS.AI Test Ad",
                                "Nice job! You're displaying test ad from CAS.AI.",
                                "https://ads-sdk.example",
                                "https://media.example/cas_bg.jpg",
                                "https://ads-sdk.example/land/img/mediation/test/round-logo.png"
                            )

                            if (page!!.getDestinationURL().isEmpty()) {
                                Log.e("CAS.AI", "Last Page Ad should always have a non-empty destination URL. Please fill ad fields and try again to apply the content.")
                                page = null
                            }
                            lastPage = page
                        }

                        // For ids without a dot, the test settings are applied at once:
                        // onSettingsLoaded(null) keeps settingsData as set here. Ids with a dot go
                        // on to the normal load path below.
                        if (!managerId.contains('.')) {
                            // Apply test settings directly
                            onSettingsLoaded(null)
                            return
                        }
                    } else {
                        settingsData = mediationData
                    }

                    // Loaded data with the x flag set is applied at once; otherwise SettingsLoader
                    // runs synchronously on this thread with this manager and the enabled type
                    // mask.
                    if (mediationData.x) {
                        onSettingsLoaded(mediationData)
                    } else {
                        SettingsLoader(ctx, this@ManagerImpl, enabledAdTypes, null, null).run()
                    }
                }
                AddBanner -> {
                    val ad = arg as CASBannerInternal
                    val state = extra as? ContentState
                    // A banner of a size already seen joins that size's manager; only a new size
                    // creates a manager and records its size in prefs.
                    val adImpl = bannerAds[ad.size]
                    if (adImpl != null) {
                        adImpl.addBanner(ad, state)
                    } else {
                        // Before ready the manager gets no floors; completeInitialization rebuilds
                        // it later with settingsData.a.
                        val floors = if (ready) settingsData.a else FloatArray(0)
                        val bannerManager = BannerAdManager(
                            AdType.Banner,
                            settingsData,
                            floors,
                            ad.size
                        )
                        bannerManager.manager = this@ManagerImpl
                        // Save using banner size in CAS preferences
                        val prefs = PrefsUtils.getPrefs((ServiceLocator.contextService as ContextServiceImpl).getApplication())
                        val size = ad.size
                        try {
                            val standardSize = size.toStandardSize()
                            val form = size.mode
                            // Builds a bit mask of banner kinds: mode 2 gives 8, mode 3 gives 48
                            // without a standard size or 32 with one, and standard sizes add 1, 2
                            // or 4. Mode 3 with MediumRect gives 32 or 2, which is 34.
                            var sizeMask = when (form) {
                                2 -> 8
                                3 -> if (standardSize == null) 48 else 32
                                else -> 0
                            }
                            sizeMask = sizeMask or when {
                                standardSize == AdSize.Leaderboard -> 1
                                standardSize == AdSize.MediumRect -> 2
                                standardSize == AdSize.Skyscraper -> 4
                                else -> 0
                            }
                            val editor = prefs.edit()
                            val create = PrefsUtils.checkVersion(editor, prefs)
                            // When create is true, new bits are OR-ed into the saved mask and
                            // written only if they add something: saved 1 with new 2 writes 3,
                            // saved 3 with new 2 writes nothing. Otherwise the mask is
                            // overwritten.
                            if (create) {
                                val savedMask = prefs.getInt("using_banner_size", 0)
                                if (savedMask != savedMask or sizeMask) {
                                    editor.putInt("using_banner_size", savedMask or sizeMask)
                                    editor.apply()
                                }
                            } else {
                                editor.putInt("using_banner_size", sizeMask)
                                editor.apply()
                            }
                        } catch (e: Throwable) {
                            SdkHelpers.logError(e, "Save banner size: ", "CAS.AI", e)
                        }
                        // The manager is stored even when saving the size failed, since that error
                        // is caught above.
                        bannerAds[ad.size] = bannerManager
                        bannerManager.addBanner(ad, state)
                    }
                }
                CompletePrepare -> {
                    completeInitialization()
                }
                StartInter -> {
                    // Resets the manager before loading so each start request begins from a
                    // cleared state.
                    interstitialManager.reset()
                    interstitialManager.load()
                }
                StartRewarded -> {
                    rewardedManager.reset()
                    rewardedManager.load()
                }
                ShowInter -> {
                    val ad = arg as FullScreenContentWrapper
                    ad.show(extra as Activity)
                }
                SendConnectionError -> {
                    // Unlike EmitEvent, listeners are not cleared here, so they still receive the
                    // later successful result.
                    val casError = createInitResult("No connection")
                    adEventListeners.forEach {
                        // Each listener is wrapped on its own, so one that throws does not stop
                        // the others.
                        try {
                            it.onInitialized(casError)
                        } catch (ie: Throwable) {
                            Log.e("CAS", "From event", ie)
                        }
                    }
                }
                SetAdType -> {
                    val type = arg as AdType
                    val enable = extra as Boolean
                    val value = type.toFlag()
                    // Enabling sets the bit, saves the new mask and enables only the manager for
                    // that flag: 1 for banners, 2 interstitial, 4 rewarded.
                    if (enable) {
                        enabledAdTypes = enabledAdTypes or value
                        PrefsUtils.saveAdTypes(
                            PrefsUtils.getPrefs((ServiceLocator.contextService as ContextServiceImpl).getApplication()),
                            enabledAdTypes
                        )
                        when (value) {
                            1 -> bannerAds.forEach { it.value.enable() }
                            2 -> interstitialManager.enable()
                            4 -> rewardedManager.enable()
                        }
                    } else {
                        // Infix calls apply left to right, so this is (mask or value) xor value,
                        // which clears the bit: 7 with value 2 gives 5. Disabling neither saves
                        // the mask nor touches managers.
                        enabledAdTypes = enabledAdTypes or value xor value
                    }
                }
                StartManagerProvideEvents -> {
                    val callback = arg as AdCallback

                    // Installs a handler tied to this manager and callback, replacing any handler
                    // in place.
                    ServiceLocator.eventsHandler =
                        ManagerEventsHandler(this@ManagerImpl, callback)
                }
                CompleteManagerProvideEvents -> {
                    val prev = ServiceLocator.eventsHandler
                    if (prev != null && prev.getManager() != null) {
                        // A handler owned by a different manager is left alone; a handler with no
                        // manager, or owned by this one, is cleared.
                        if (prev.getManager() != this@ManagerImpl) return
                        ServiceLocator.eventsHandler = null
                    } else {
                        ServiceLocator.eventsHandler = null
                    }
                }
                ForcedCompleteManagerProvideEvents -> {
                    val prev = ServiceLocator.eventsHandler
                    if (prev != null) {
                        // Only flags the current handler; it stays installed.
                        prev.forceComplete = true
                    }
                }
                else -> return
            }
        }

        /**
         * Only EmitEvent does work; any other id returns Unit. Listeners get the success result,
         * and clearing head afterwards makes each of them fire only once.
         */
        override fun call(): Any? {
            when (id) {
                EmitEvent -> createInitResult(null).let { result ->
                    adEventListeners.forEach {
                        try {
                            it.onInitialized(result)
                        } catch (ie: Throwable) {
                            Log.e("CAS", "From event", ie)
                        }

                    }
                    adEventListeners.head = null
                }
            }
            return Unit
        }

    }

    /**
     * Task ids used by ManagerTask; the values are not contiguous, and only the listed ids are
     * dispatched.
     */
    private companion object {
        const val PrepareSettings = 1
        const val StartInter = 2
        const val StartRewarded = 3
        const val ShowInter = 4
        const val SetAdType = 7
        const val AddBanner = 11
        const val EmitEvent = 15
        const val StartManagerProvideEvents = 16
        const val CompleteManagerProvideEvents = 17
        const val ForcedCompleteManagerProvideEvents = 18
        const val CompletePrepare = 19
        const val SendConnectionError = 20
    }

}
