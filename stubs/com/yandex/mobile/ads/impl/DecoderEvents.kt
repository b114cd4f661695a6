// Stand-in for the Yandex Mobile Ads SDK's video decoder events (its own copy of ExoPlayer's).
package com.yandex.mobile.ads.impl

interface DecoderEventListener {
    fun onDecoderInitialized(name: String, initializedTimestampMs: Long, initializationDurationMs: Long)

    class EventDispatcher(val listener: DecoderEventListener) {
        companion object {
            @JvmStatic
            fun notifyDecoderInitialized(dispatcher: EventDispatcher, name: String, timestampMs: Long, durationMs: Long) =
                dispatcher.listener.onDecoderInitialized(name, timestampMs, durationMs)
        }
    }
}

interface CodecEventListener {
    fun onCodecInitialized(name: String, initializedTimestampMs: Long, initializationDurationMs: Long)

    class EventDispatcher(val listener: CodecEventListener) {
        companion object {
            @JvmStatic
            fun notifyDecoderInitialized(dispatcher: EventDispatcher, name: String, timestampMs: Long, durationMs: Long) =
                dispatcher.listener.onCodecInitialized(name, timestampMs, durationMs)
        }
    }
}
