package com.velvovik.internal.content

import android.app.Activity
import ads.AdCallback
import com.velvovik.internal.mediation.FullscreenAdManager
import com.velvovik.sdk.base.AppExecutors
import java.util.concurrent.atomic.AtomicLong

/** Any fullscreen ad; current is the one on screen. */
internal open class FullscreenContent {
    companion object {
        /**
         * Volatile because it is set and cleared from more than one thread.
         */
        @Volatile
        var current: FullscreenContent? = null
    }
}

/** One show of a fullscreen ad, reported to the app's callback on the main thread. */
internal class FullScreenContentWrapper(
    private val manager: FullscreenAdManager,
    private val callback: AdCallback
) : FullscreenContent() {

    var showType = 0

    /** 1001: no ad loaded; 2001: the interstitial interval has not passed. */
    fun onFailed(code: Int, message: String?) {
        // Cleared only when this show is current, so a later show stays current.
        if (current === this) current = null
        AppExecutors.runOnMainThread { callback.onShowFailed(code, message) }
    }

    fun show(activity: Activity) {
        // The ready ad is taken on the calling thread; only the show moves to the main thread.
        val ad = manager.takeReadyAd() ?: return onFailed(1001, "No ad loaded")
        AppExecutors.runOnMainThread {
            // current and the ad's content are set before show, so callbacks during the show find
            // this wrapper.
            current = this
            ad.content = this
            ad.show(activity)
        }
    }

    fun onShown() {
        // Recorded at once on the calling thread; one time is shared by all shows.
        lastShownTime.set(System.currentTimeMillis())
        AppExecutors.runOnMainThread { callback.onShown() }
    }

    fun onClicked() = AppExecutors.runOnMainThread { callback.onClicked() }

    fun onCompleted() = AppExecutors.runOnMainThread { callback.onComplete() }

    /** The next ad is loaded as soon as this one closes. */
    fun onClosed() {
        if (current === this) current = null
        AppExecutors.runOnMainThread { callback.onClosed() }
        // The next load runs on a background thread, after the close callback is posted.
        AppExecutors.postBackground { manager.load() }
    }

    companion object {
        val lastShownTime = AtomicLong()
    }
}
