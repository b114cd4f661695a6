/*
 * Defers a decoder-initialized report: each constructor stores a dispatcher, the decoder name and
 * two long values together with a type code, and run() switches on that code to pass them on.
 * Dispatcher classes from different packages get different codes, so the overload picked by the
 * dispatcher's static type decides the branch. Codes 2 and 3 call the dispatcher's
 * decoderInitialized method directly. Codes 0, 1, 4 and 5 call a static notifyDecoderInitialized
 * helper on the dispatcher class, with the dispatcher as the first argument.
 */
package com.applovin.exoplayer2.dispatch;

import com.yandex.mobile.ads.impl.CodecEventListener;
import com.yandex.mobile.ads.impl.DecoderEventListener;

/**
 * Runnable that reports a decoder initialization to one of several event dispatchers, selected by {@link #type}.
 */
public final class DecoderEventRunnable
implements Runnable {

    public final String name;
    /**
     * Passed through unchanged and in this order as the second and third numbers of the report;
     * per the constructor parameters they are the initialization timestamp and duration in
     * milliseconds.
     */
    public final long firstValue, secondValue;
    public final Object target;
    /**
     * Each constructor sets a different value from 0 to 5; any other value makes run() a no-op.
     */
    public final int type;

    /**
     * Type 0: the com.applovin audio dispatcher, reported through its static helper.
     */
    public DecoderEventRunnable(AudioRendererEventListener.EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.type = 0;
        this.target = dispatcher;
        this.name = decoderName;
        this.firstValue = initializedTimestampMs;
        this.secondValue = initializationDurationMs;
    }

    /**
     * Type 2: the com.google audio dispatcher, called directly in run().
     */
    public DecoderEventRunnable(com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.type = 2;
        this.target = dispatcher;
        this.name = decoderName;
        this.firstValue = initializedTimestampMs;
        this.secondValue = initializationDurationMs;
    }

    /**
     * Type 3: the com.google video dispatcher, called directly in run().
     */
    public DecoderEventRunnable(com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.type = 3;
        this.target = dispatcher;
        this.name = decoderName;
        this.firstValue = initializedTimestampMs;
        this.secondValue = initializationDurationMs;
    }

    /**
     * Type 4: routed through the static helper on DecoderEventListener.EventDispatcher.
     */
    public DecoderEventRunnable(DecoderEventListener.EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.type = 4;
        this.target = dispatcher;
        this.name = decoderName;
        this.firstValue = initializedTimestampMs;
        this.secondValue = initializationDurationMs;
    }

    /**
     * Type 5: routed through the static helper on CodecEventListener.EventDispatcher.
     */
    public DecoderEventRunnable(CodecEventListener.EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.type = 5;
        this.target = dispatcher;
        this.name = decoderName;
        this.firstValue = initializedTimestampMs;
        this.secondValue = initializationDurationMs;
    }

    /**
     * Type 1: the com.applovin video dispatcher, reported through its static helper.
     */
    public DecoderEventRunnable(com.applovin.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.type = 1;
        this.target = dispatcher;
        this.name = decoderName;
        this.firstValue = initializedTimestampMs;
        this.secondValue = initializationDurationMs;
    }

    /**
     * Runs the report on the current thread; any exception from the dispatcher propagates out of
     * run().
     */
    @Override
    public final void run() {
        switch (this.type) {
            default: {
                return;
            }
            case 5: {
                CodecEventListener.EventDispatcher.notifyDecoderInitialized((CodecEventListener.EventDispatcher)this.target, this.name, this.firstValue, this.secondValue);
                return;
            }
            case 4: {
                DecoderEventListener.EventDispatcher.notifyDecoderInitialized((DecoderEventListener.EventDispatcher)this.target, this.name, this.firstValue, this.secondValue);
                return;
            }
            case 3: {
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher)this.target;
                // The cast only holds for instances built by the type-3 constructor, which takes
                // this exact class.
                dispatcher.decoderInitialized(this.name, this.firstValue, this.secondValue);
                return;
            }
            case 2: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher)this.target;
                dispatcher.decoderInitialized(this.name, this.firstValue, this.secondValue);
                return;
            }
            case 1: {
                com.applovin.exoplayer2.video.VideoRendererEventListener.EventDispatcher.notifyDecoderInitialized((com.applovin.exoplayer2.video.VideoRendererEventListener.EventDispatcher)this.target, this.name, this.firstValue, this.secondValue);
                return;
            }
            case 0: {
                AudioRendererEventListener.EventDispatcher.notifyDecoderInitialized((AudioRendererEventListener.EventDispatcher)this.target, this.name, this.firstValue, this.secondValue);
            }
        }
    }
}
