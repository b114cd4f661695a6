// Stand-in for the AppLovin SDK's shaded ExoPlayer video renderer events.
package com.applovin.exoplayer2.video

import com.applovin.exoplayer2.Format
import com.applovin.exoplayer2.decoder.DecoderReuseEvaluation

interface VideoRendererEventListener {
    fun onVideoInputFormatChanged(format: Format, evaluation: DecoderReuseEvaluation?)

    fun onVideoDecoderInitialized(name: String, initializedTimestampMs: Long, initializationDurationMs: Long)

    /**
     * Calls the listener at once, where ExoPlayer's dispatcher posts each event through its
     * handler.
     */
    class EventDispatcher(val listener: VideoRendererEventListener) {
        companion object {
            @JvmStatic
            fun notifyInputFormatChanged(dispatcher: EventDispatcher, format: Format, evaluation: DecoderReuseEvaluation?) =
                dispatcher.listener.onVideoInputFormatChanged(format, evaluation)

            @JvmStatic
            fun notifyDecoderInitialized(dispatcher: EventDispatcher, name: String, timestampMs: Long, durationMs: Long) =
                dispatcher.listener.onVideoDecoderInitialized(name, timestampMs, durationMs)
        }
    }
}
