// Stand-in for the Pangle SDK's native ads: placeholder texts; a registered view counts as shown.
package com.bytedance.sdk.openadsdk.api.nativeAd

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.PAGAd
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener

class PAGNativeRequest

class PAGImageItem(val imageUrl: String?)

class PAGNativeAdData(
    val title: String,
    val description: String,
    val buttonText: String,
    val icon: PAGImageItem?,
    val mediaType: PAGNativeMediaType,
    val mediaView: View?,
    val adLogoView: View?
) {
    enum class PAGNativeMediaType { PAGNativeMediaTypeImage, PAGNativeMediaTypeVideo }
}

interface PAGNativeAdLoadListener : PAGLoadListener<PAGNativeAd?>

interface PAGNativeAdInteractionListener : PAGAdInteractionListener

class PAGNativeAd(slot: String) : PAGAd(slot) {
    val nativeAdData = PAGNativeAdData("Pangle $slot", "A placeholder ad", "Install", null,
        PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeImage, null, null)

    fun registerViewForInteraction(
        container: ViewGroup, clickViews: List<View>, creativeViews: List<View>, dislike: View?,
        listener: PAGNativeAdInteractionListener
    ) {
        (clickViews + creativeViews).forEach { it.setOnClickListener { listener.onAdClicked() } }
        // Reports the impression at once; Pangle reports it only when the registered view is shown
        // on screen.
        listener.onAdShowed()
    }

    companion object {
        fun loadAd(slot: String, request: PAGNativeRequest, listener: PAGNativeAdLoadListener) =
            load(slot, listener) { PAGNativeAd(slot) }
    }
}
