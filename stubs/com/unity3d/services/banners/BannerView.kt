// Stand-in for the Unity Ads SDK's banner view: a placeholder banner.
package com.unity3d.services.banners

import android.app.Activity
import android.widget.FrameLayout
import adnetwork.StandIn

class UnityBannerSize(val width: Int, val height: Int) {
    companion object {
        val standard = UnityBannerSize(320, 50)
        val leaderboard = UnityBannerSize(728, 90)
    }
}

enum class BannerErrorCode { NO_FILL, UNKNOWN }

class BannerErrorInfo(val errorMessage: String, val errorCode: BannerErrorCode)

class BannerView(activity: Activity, val placementId: String, val size: UnityBannerSize) : FrameLayout(activity) {
    interface IListener {
        fun onBannerLoaded(view: BannerView?)
        fun onBannerShown(view: BannerView?)
        fun onBannerClick(view: BannerView?)
        fun onBannerFailedToLoad(view: BannerView?, info: BannerErrorInfo?)
        fun onBannerLeftApplication(view: BannerView?)
    }

    var listener: IListener? = null

    fun load() = StandIn.post {
        when (StandIn.loadError(placementId)) {
            null -> {
                addView(StandIn.view(context, "Unity ${size.width}x${size.height}").apply {
                    // A tap reports only onBannerClick; onBannerLeftApplication never fires here,
                    // whereas Unity Ads calls it when the click takes the user out of the app.
                    setOnClickListener { listener?.onBannerClick(this@BannerView) }
                })
                listener?.onBannerLoaded(this)
            }
            StandIn.NO_FILL -> listener?.onBannerFailedToLoad(this, BannerErrorInfo("No fill", BannerErrorCode.NO_FILL))
            else -> listener?.onBannerFailedToLoad(this, BannerErrorInfo("Internal error", BannerErrorCode.UNKNOWN))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (childCount > 0) listener?.onBannerShown(this)
    }

    fun destroy() {
        listener = null
        removeAllViews()
    }
}
