// Stand-in for the Tapjoy SDK: placements whose content is a placeholder ad.
package com.tapjoy

import android.app.Activity
import adnetwork.StandIn

interface TJPlacementListener {
    fun onRequestSuccess(placement: TJPlacement)
    fun onRequestFailure(placement: TJPlacement, error: TJError)
    fun onContentReady(placement: TJPlacement)
    fun onContentShow(placement: TJPlacement)
    fun onContentDismiss(placement: TJPlacement)
    fun onPurchaseRequest(placement: TJPlacement, request: TJActionRequest, productId: String)
    fun onRewardRequest(placement: TJPlacement, request: TJActionRequest, itemId: String, quantity: Int)
    fun onClick(placement: TJPlacement)
}

interface TJPlacementVideoListener {
    fun onVideoStart(placement: TJPlacement)
    fun onVideoError(placement: TJPlacement, message: String?)
    fun onVideoComplete(placement: TJPlacement)
}

class TJError(@JvmField val code: Int, @JvmField val message: String)

class TJActionRequest

object Tapjoy {
    @Volatile
    private var connected = false
    private var activity: Activity? = null

    /**
     * Tapjoy's connect takes a context, SDK key, flags and a listener and connects in the
     * background; this one takes none and is connected at once.
     */
    fun connect() {
        connected = true
    }

    @JvmStatic
    fun isConnected() = connected

    @JvmStatic
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /** A placement with no content answers its request with none available; 204 is Tapjoy's no-fill code. */
    @JvmStatic
    fun getPlacement(name: String, listener: TJPlacementListener) = TJPlacement(name, listener)

    internal fun show(placement: TJPlacement, onShown: () -> Unit, onClosed: () -> Unit) {
        val host = activity ?: return StandIn.post { placement.videoListener?.onVideoError(placement, "No activity") }
        StandIn.show(host, "Tapjoy ${placement.name}", onShown, onClosed)
    }
}

class TJPlacement(val name: String, private val listener: TJPlacementListener) {
    internal var videoListener: TJPlacementVideoListener? = null
    private var available = false
    private var ready = false

    fun setVideoListener(listener: TJPlacementVideoListener) {
        videoListener = listener
    }

    fun isContentAvailable() = available

    fun isContentReady() = ready

    fun requestContent() = StandIn.post {
        val error = StandIn.loadError(name)
        if (error == StandIn.ERROR) return@post listener.onRequestFailure(this, TJError(500, "Internal error"))
        available = error == null
        listener.onRequestSuccess(this)
        if (available) {
            ready = true
            listener.onContentReady(this)
        }
    }

    /**
     * Nothing here calls onClick, which Tapjoy fires when the content is tapped.
     */
    fun showContent() {
        ready = false
        Tapjoy.show(this, {
            listener.onContentShow(this)
            videoListener?.onVideoStart(this)
        }) {
            videoListener?.onVideoComplete(this)
            listener.onContentDismiss(this)
        }
    }
}
