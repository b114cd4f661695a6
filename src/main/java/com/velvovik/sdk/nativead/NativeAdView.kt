package com.velvovik.sdk.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The view a native ad is shown in, with the parts the network tracks. */
class NativeAdView(context: Context) : FrameLayout(context) {
    /**
     * Starts empty; mediaView and callToActionView stay null until assigned.
     */
    val clickableViews = mutableListOf<View>()
    var mediaView: ViewGroup? = null
    var callToActionView: View? = null
}
