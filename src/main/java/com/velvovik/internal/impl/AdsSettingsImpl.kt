package com.velvovik.internal.impl

import com.velvovik.internal.services.ServiceLocator

/** The app's ad settings; -1 (or null) means not set, so stored or server values apply. */
class AdsSettingsImpl {
    /**
     * -1 means unset; 0 counts as a real value.
     */
    var interstitialInterval = -1
    var bannerRefresh = -1
    var loadingMode = -1
    var allowInterForRewarded: Boolean? = null
    var testDeviceIDs: Iterable<String> = emptySet()

    /** GDPR consent: 0 unknown, 1 accepted, 2 declined. */
    var userConsent: Int
        get() = ServiceLocator.privacy.gdprStatus
        set(value) { ServiceLocator.privacy.gdprStatus = value }

    /** CCPA: 0 unknown, 1 opted out, 2 opted in. */
    var ccpaStatus: Int
        get() = ServiceLocator.privacy.ccpaStatus
        set(value) { ServiceLocator.privacy.ccpaStatus = value }

    fun getBannerRefreshInterval() = bannerRefresh
}
