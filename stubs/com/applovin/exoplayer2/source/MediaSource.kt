// Stand-in for the AppLovin SDK's shaded ExoPlayer media source events.
package com.applovin.exoplayer2.source

import com.applovin.exoplayer2.Format

class MediaLoadData(val trackFormat: Format?)

interface MediaSourceEventListener {
    fun onDownstreamFormatChanged(windowIndex: Int, mediaLoadData: MediaLoadData)

    /**
     * Calls listener directly; ExoPlayer dispatches via each listener's handler.
     */
    class EventDispatcher(val windowIndex: Int) {
        companion object {
            @JvmStatic
            fun notifyDownstreamFormatChanged(dispatcher: EventDispatcher, listener: MediaSourceEventListener, data: MediaLoadData) =
                listener.onDownstreamFormatChanged(dispatcher.windowIndex, data)
        }
    }
}
