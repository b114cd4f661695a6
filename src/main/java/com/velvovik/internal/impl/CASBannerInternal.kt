package com.velvovik.internal.impl

import android.content.Context
import android.widget.FrameLayout
import ads.AdSize

/** The view a banner ad of one size is placed in. */
class CASBannerInternal(context: Context, val size: AdSize) : FrameLayout(context)
