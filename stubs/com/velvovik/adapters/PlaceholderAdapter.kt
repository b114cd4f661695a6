// Stand-in for an ad network (SDK and adapter): its ads are plain placeholders that load at once.
package com.velvovik.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.AdSize
import ads.AdType
import com.velvovik.mediation.AdAdapter
import com.velvovik.mediation.BannerAdapter
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationConfig
import com.velvovik.internal.services.ServiceLocator

class PlaceholderAdapter : MediationAdapter("Placeholder") {
    override fun createAd(type: AdType, info: MediationConfig, size: AdSize?): AdAdapter? = when (type) {
        AdType.Banner -> PlaceholderBanner(info.id, size ?: AdSize.Banner)
        AdType.Interstitial -> PlaceholderInterstitial(info.id)
        else -> null
    }
}

private fun placeholderView(context: Context, text: String) = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
    setTextColor(Color.WHITE)
    setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F))
}

class PlaceholderInterstitial(slotId: String) : AdAdapter(slotId) {
    override fun requestAd() = onAdLoaded()

    /** A full-screen dialog; a tap closes it. */
    override fun show(activity: Activity) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(placeholderView(activity, "Ad: $slotId").apply { setOnClickListener { dialog.dismiss() } })
        dialog.setOnDismissListener { onDismissed() }
        dialog.show()
        onAdShown()
    }
}

class PlaceholderBanner(slotId: String, private val adSize: AdSize) : BannerAdapter(slotId) {
    private var view: View? = null

    override fun requestAd() = onAdLoaded()

    override fun getAdView(): View? = view ?: banner().also { view = it }

    private fun banner(): View? {
        val context = ServiceLocator.contextService?.application ?: return null
        val density = context.resources.displayMetrics.density
        return placeholderView(context, "Ad ${adSize.width}x${adSize.height}").apply {
            layoutParams = ViewGroup.LayoutParams((adSize.width * density).toInt(), (adSize.height * density).toInt())
        }
    }
}
