package com.velvovik.mediation

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.bidding.BiddingManager
import com.velvovik.internal.content.FullScreenContentWrapper
import com.velvovik.internal.mediation.AdapterLoadListener
import com.velvovik.internal.services.AdSession
import com.velvovik.mediation.bidding.BiddingBase

/**
 * One ad of a network: it loads, then shows once. The networks' adapters use several names for
 * the same step; each points at one implementation here.
 */
abstract class AdAdapter(val slotId: String) {
    /**
     * placementName and placementId are slotId under other names.
     */
    @JvmField
    val placementName = slotId
    val placementId get() = slotId

    /** Told when the load ends; set with setLoadListener too. */
    var listener: AdapterLoadListener? = null
    /**
     * The show callbacks below do nothing while this is null.
     */
    internal var content: FullScreenContentWrapper? = null
    /** The bidding round that loads this adapter as its winner. */
    internal var manager: BiddingManager? = null
    /** The bid this adapter serves. */
    var biddingUnit: BiddingBase? = null
    /** The network's id of the loaded creative. */
    var adInfo: String? = null
    var errorMessage: String? = null
    /** 0 other, 2 timeout, 3 no fill, 6 invalid placement. */
    var errorCode = 0
    /** Milliseconds to wait before this placement is loaded again after the failure. */
    var retryDelay = 0L

    /** 0 idle, 2 loading, 3 failed, 4 loaded. */
    @Volatile
    var status = 0
    val loadState get() = status
    open val allowShowWithoutNetwork get() = false

    fun setLoadListener(listener: AdapterLoadListener?) {
        this.listener = listener
    }

    /** Starts loading; the network's adapter overrides one of load, requestAd or loadContent. */
    open fun load() {
        // The status is set to loading before the network call, so a load or failure reported
        // inside that call is not overwritten.
        status = 2
        requestAd()
    }

    open fun requestAd() = loadContent()

    /**
     * Does nothing by default, so an adapter that overrides none of the three stays in the loading
     * status.
     */
    open fun loadContent() {}

    open fun reload() = restartLoad()

    fun restartLoad() {
        // clearAd sets the status to 0, then load sets it to loading again.
        clearAd()
        load()
    }

    open fun show(activity: Activity) = showContent(activity)

    open fun showContent(activity: Activity) {}

    /**
     * Overridable, unlike isLoaded, which reads only the status.
     */
    open fun isReady() = status == 4

    fun isAdReady() = isReady()

    fun isLoaded() = status == 4

    /**
     * Null when no context service is set or no activity is in front.
     */
    fun getActivity(): Activity? = AdSession.contextService?.getLastActivity()

    fun onAdLoaded() {
        // The status is set before the listener runs, so isReady is already true inside the
        // callback.
        status = 4
        listener?.onAdapterLoaded(this)
    }

    /** A load failure: code 3 is no fill, 2 a timeout, 6 an invalid placement, 0 any other. */
    fun failLoadWithDelay(message: String?, code: Int, delayMs: Long) {
        // A missing message becomes No Fill for code 3 and Load failed for any other code.
        errorMessage = message ?: if (code == 3) "No Fill" else "Load failed"
        errorCode = code
        retryDelay = delayMs
        // The failed status is set before the listener runs.
        status = 3
        listener?.onAdapterFailed(this)
    }

    /**
     * This one and the other failure names below all report with no retry delay.
     */
    fun failLoadWithMessage(message: String?, code: Int) = failLoadWithDelay(message, code, 0)

    fun failLoad(code: Int) = failLoadWithDelay(null, code, 0)

    fun logError(message: String, code: Int) = failLoadWithDelay(message, code, 0)

    fun reportFailure(message: String?) = failLoadWithDelay(message, 0, 0)

    fun reportFailure(message: String?, code: Int) = failLoadWithDelay(message, code, 0)

    fun reportNoFill(code: Int) = failLoadWithDelay(null, code, 0)

    /** A show failure goes to the app's callback with the message. */
    fun onShowFailed(message: String) {
        logWarning("Show failed: $message")
        // Every show failure passes code 0.
        content?.onFailed(0, message)
    }

    fun failShow(message: String) = onShowFailed(message)

    fun reportError(message: String) = onShowFailed(message)

    /** The ad is on screen: the bid it served is spent. */
    fun onAdShown() {
        // Dropping the bid first means it cannot serve again. reset also detaches this adapter
        // from its unit.
        biddingUnit?.reset()
        content?.onShown()
    }

    fun notifyShown() = onAdShown()

    fun onAdClicked() {
        content?.onClicked()
    }

    fun onDismissed() {
        content?.onClosed()
    }

    open fun onAdDismissed() = onDismissed()

    fun onAdClosed() = onDismissed()

    /** The user watched the ad to its end and earned its reward. */
    fun onAdCompleted() {
        content?.onCompleted()
    }

    fun onRewarded() = onAdCompleted()

    open fun clearAd() {
        // Only the status resets. adInfo and the error fields keep their last values.
        status = 0
    }

    fun logWarning(message: String) {
        // Every adapter logs under one tag, with its slot id as the prefix.
        Log.w("CAS.AI", "[$slotId] $message")
    }

    fun warning(message: String) = logWarning(message)
}

abstract class BannerAdapter(slotId: String) : AdAdapter(slotId) {
    /** 0 320x50, 1 728x90, 2 300x250. */
    var size = 0
    val sizeId get() = size
    /** The network builds its banner view from an activity. */
    var requiresActivity = false

    /** The loaded ad's view, made on the main thread. */
    open fun getAdView(): View? = getBanner()

    open fun getBanner(): View? = null

    /**
     * Throws IllegalStateException when no activity is in front.
     */
    fun findActivity(): Activity = getActivity() ?: throw IllegalStateException("No activity to load the banner in")

    /** Frees a network's banner object; the networks' adapters destroy their own kind. */
    open fun destroy(target: Any) = disposeAd(target)

    open fun disposeAd(target: Any) {
        // The default detaches a view from its parent and leaves any other object as it is.
        if (target is View) (target.parent as? ViewGroup)?.removeView(target)
    }

    fun release(target: Any?) {
        // Null is ignored.
        if (target != null) destroy(target)
    }

    fun destroyView(view: View?) = release(view)

    open fun release() {
        // Only resets the status through clearAd.
        clearAd()
    }
}
