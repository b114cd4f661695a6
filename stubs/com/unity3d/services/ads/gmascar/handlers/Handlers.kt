// Stand-in for the Unity Ads SDK's handlers of SCAR (Google ads through Unity) loads.
package com.unity3d.services.ads.gmascar.handlers

open class ScarInterstitialAdHandler {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(code: Int, message: String) {}
}

open class ScarRewardedAdHandler : ScarInterstitialAdHandler()
