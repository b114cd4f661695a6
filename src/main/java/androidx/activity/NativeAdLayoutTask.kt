package androidx.activity

import ads.AdSize
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.play.core.assetpacks.SdkHelpers
import com.velvovik.adapters.pangle.PangleNative
import com.velvovik.adapters.pangle.PangleNativeAd

/** Lays out a loaded Pangle native ad as the adapter's banner view, then reports the load. */
internal class NativeAdLayoutTask(private val adapter: PangleNative) : Runnable {
    override fun run() {
        // Anything but a PAGNativeAd ends the task without a load report.
        val ad = adapter.pangleAd as? PAGNativeAd ?: return SdkHelpers.logLostInstance(adapter)
        // adapter.size indexes Banner, Leaderboard, MediumRect as 0, 1, 2; any other index, such
        // as 3 or -1, falls back to Banner.
        val size = arrayOf(AdSize.Banner, AdSize.Leaderboard, AdSize.MediumRect).getOrElse(adapter.size) { AdSize.Banner }
        adapter.adView = PangleNativeAd(ad, adapter).createAdView(adapter, size)
        if (adapter.adView == null) adapter.logError("No view for the native ad", 0) else adapter.onAdLoaded()
    }
}
