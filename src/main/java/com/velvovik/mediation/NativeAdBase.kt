package com.velvovik.mediation

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ads.AdSize
import com.velvovik.internal.services.AdSession
import com.velvovik.sdk.nativead.NativeAdView

/** A network's native ad in the SDK's terms: its texts, images and views. */
abstract class NativeAdBase {
    var title: String? = null
    var body: String? = null
    var callToAction: String? = null
    var iconUri: Uri? = null
    var imageUri: Uri? = null
    var hasVideo = false
    var mediaAction = 0
    /** The height in dp the ad needs to show all of its parts. */
    @JvmField
    var requiredHeight = 0

    open fun getAdLogoView(context: Context): View? = null

    open fun getMediaView(context: Context): View? = null

    open fun destroy() {}

    /** Hands the view's parts to the network, which tracks the impression and clicks. */
    abstract fun registerView(nativeView: NativeAdView)

    /** The ad laid out as a banner of the size: title, body and call to action, then registered. */
    open fun createAdView(adapter: BannerAdapter, size: AdSize): View? {
        // Prefers the activity in front and falls back to the Application. Returns null when
        // neither is known.
        val context = adapter.getActivity() ?: AdSession.contextService?.application ?: return null
        // Sizes are in dp. For example, 320x50 at density 2.0 gives 640x100 pixels.
        val density = context.resources.displayMetrics.density
        val view = NativeAdView(context)
        // toInt truncates, so fractional pixels are dropped.
        view.layoutParams = ViewGroup.LayoutParams((size.width * density).toInt(), (size.height * density).toInt())
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { text = title })
        column.addView(TextView(context).apply { text = body })
        getMediaView(context)?.let { column.addView(it) }
        val action = Button(context).apply {
            // "Open" stands in when the network gives no call to action.
            text = callToAction ?: "Open"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0))
        }
        column.addView(action)
        view.addView(column)
        view.callToActionView = action
        // The whole column takes clicks, not only the button.
        view.clickableViews.add(column)
        // Registered last, so the network gets the finished view with every part in place.
        registerView(view)
        return view
    }
}

/** The native ads that the banner adapters show. */
abstract class MediationNativeAd : NativeAdBase()
