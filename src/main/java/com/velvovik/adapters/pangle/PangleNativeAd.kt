/*
 * Wraps a loaded PAGNativeAd as a NativeAdBase. The init block copies the title, body, call to
 * action, icon and video flag from the ad data once, and the view getters read the live ad.
 * registerView hands the host's views to Pangle for click tracking, with the constructor's
 * interactionListener receiving the events. destroy only drops the ad reference; after that the
 * getters return null and registerView throws.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.velvovik.mediation.NativeAdBase
import com.velvovik.sdk.nativead.NativeAdView
import kotlin.math.roundToInt

internal class PangleNativeAd(
    nativeAd: PAGNativeAd,
    private val interactionListener: PAGNativeAdInteractionListener
) : NativeAdBase() {

    private var nativeAd: PAGNativeAd? = nativeAd

    init {
        nativeAd.nativeAdData.also { adData ->
            title = adData.title
            body = adData.description
            callToAction = adData.buttonText
            val pagIcon = adData.icon
            val iconUrl = pagIcon?.imageUrl
            // iconUri is set only when both the icon and its URL exist; imageUri is always left
            // null.
            iconUri = if (pagIcon != null && iconUrl != null) Uri.parse(iconUrl) else null
            imageUri = null
            hasVideo = adData.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo
            mediaAction = 0
            // The media view is requested once here; the result is not kept
            adData.mediaView
        }
    }

    override fun getAdLogoView(context: Context): View? {
        return nativeAd?.nativeAdData?.adLogoView?.apply {
            val density = context.resources.displayMetrics.density
            // The logo is sized to 25x15 dp converted to pixels; for example, a density of 3.0
            // gives 75x45.
            layoutParams = FrameLayout.LayoutParams(
                (25 * density).roundToInt(),
                (15 * density).roundToInt()
            )
        }
    }

    override fun getMediaView(context: Context): View? {
        return nativeAd?.nativeAdData?.mediaView
    }

    override fun destroy() {
        nativeAd = null
    }

    override fun registerView(nativeView: NativeAdView) {
        val ad = nativeAd
            ?: throw IllegalStateException("The ad may have already been destroyed")
        val clickTargets = nativeView.clickableViews
        val mediaContainer = nativeView.mediaView
        // The first child of the media container joins the clickable views, while the
        // call-to-action view goes in its own list.
        mediaContainer?.getChildAt(0)?.let { clickTargets.add(it) }
        val callTarget = ArrayList<View>()
        nativeView.callToActionView?.let { callTarget.add(it) }
        ad.registerViewForInteraction(nativeView, nativeView.clickableViews, callTarget, null, interactionListener)
    }
}
