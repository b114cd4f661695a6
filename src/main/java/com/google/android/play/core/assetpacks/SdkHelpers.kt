package com.google.android.play.core.assetpacks

import android.util.Log
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.mediation.AdAdapter

/** Shared helpers of the ad SDK. */
object SdkHelpers {
    fun logError(error: Throwable, message: String, tag: String, throwable: Throwable) {
        // The error's class name is appended to the message; only throwable supplies the logged
        // stack trace.
        Log.e(tag, message + error.javaClass.name, throwable)
    }

    /** The loaded Pangle ad's creative id. */
    fun creativeId(ad: PangleAd) = ad.mediaExtraInfo?.get("creative_id")?.toString()

    fun logLostInstance(adapter: AdAdapter) = adapter.logError("Loaded but instance is lost", 0)

    /** Pangle's 20001 is no fill. */
    fun failLoad(adapter: AdAdapter, code: Int, message: String) {
        // 20001 fails with reason 3 and drops the message; every other code fails with the message
        // and 0.
        if (code == 20001) adapter.failLoad(3) else adapter.failLoadWithMessage(message, 0)
    }
}
