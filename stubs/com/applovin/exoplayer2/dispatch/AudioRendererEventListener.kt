// Stand-in for the AppLovin SDK's shaded ExoPlayer audio renderer events.
package com.applovin.exoplayer2.dispatch

import com.applovin.exoplayer2.Format
import com.applovin.exoplayer2.decoder.DecoderReuseEvaluation

interface AudioRendererEventListener {
    fun onAudioInputFormatChanged(format: Format, evaluation: DecoderReuseEvaluation?)

    fun onAudioDecoderInitialized(name: String, initializedTimestampMs: Long, initializationDurationMs: Long)

    /**
     * Calls the listener at once, where ExoPlayer's dispatcher posts each event through its
     * handler.
     */
    class EventDispatcher(val listener: AudioRendererEventListener) {
        companion object {
            @JvmStatic
            fun notifyInputFormatChanged(dispatcher: EventDispatcher, format: Format, evaluation: DecoderReuseEvaluation?) =
                dispatcher.listener.onAudioInputFormatChanged(format, evaluation)

            @JvmStatic
            fun notifyDecoderInitialized(dispatcher: EventDispatcher, name: String, timestampMs: Long, durationMs: Long) =
                dispatcher.listener.onAudioDecoderInitialized(name, timestampMs, durationMs)
        }
    }
}
