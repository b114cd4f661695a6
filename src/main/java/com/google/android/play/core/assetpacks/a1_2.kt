package com.google.android.play.core.assetpacks

import android.util.Log

/** Shared helpers of the ad SDK. */
object a1_2 {
    fun N(t: Throwable, msg: String, tag: String, t2: Throwable) {
        Log.e(tag, msg + t.javaClass.name, t2)
    }
}
