// Stand-in for the AppLovin SDK's shaded ExoPlayer DRM session events.
package com.applovin.exoplayer2.drm

interface DrmSessionEventListener {
    fun onDrmSessionManagerError(windowIndex: Int, error: Exception)

    class EventDispatcher(val windowIndex: Int) {
        companion object {
            @JvmStatic
            fun notifyDrmSessionManagerError(dispatcher: EventDispatcher, listener: DrmSessionEventListener, error: Exception) =
                listener.onDrmSessionManagerError(dispatcher.windowIndex, error)
        }
    }
}
