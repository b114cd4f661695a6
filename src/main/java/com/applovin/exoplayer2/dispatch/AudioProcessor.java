/*
 * Declares the contract of an audio buffer transformer: configure() maps an input format to an
 * output format or rejects it with UnhandledFormatException, data goes in through queueInput() and
 * out through getOutput(), and queueEndOfStream(), isEnded(), flush() and reset() handle stream
 * end and state. AudioFormat carries sample rate, channel count and encoding, and derives bytes
 * per frame.
 */
package com.applovin.exoplayer2.dispatch;

import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {

    /**
     * Zero-capacity direct buffer in native byte order, shared as a ready-made empty buffer.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledFormatException;

    public void flush();

    public ByteBuffer getOutput();

    public boolean isActive();

    public boolean isEnded();

    public void queueEndOfStream();

    public void queueInput(ByteBuffer inputBuffer);

    public void reset();

    public static final class AudioFormat {

        /**
         * Every constructor argument is -1, used as the not-yet-configured format.
         */
        public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);
        public final int bytesPerFrame;
        public final int channelCount;
        public final int encoding;
        public final int sampleRate;

        public AudioFormat(int sampleRate, int channelCount, int encoding) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.encoding = encoding;
            // Non-linear-PCM encodings get -1, since their frame size is not fixed; for linear PCM
            // it is the frame size, for example 4 bytes for 16-bit stereo.
            this.bytesPerFrame = Util.isEncodingLinearPcm(encoding) ? Util.getPcmFrameSize(encoding, channelCount) : -1;
        }

        @Override
        public String toString() {
            return "AudioFormat[sampleRate=" + this.sampleRate + ", channelCount=" + this.channelCount + ", encoding=" + this.encoding + ']';
        }
    }

    public static final class UnhandledFormatException
    extends Exception {

        public UnhandledFormatException(AudioFormat audioFormat) {
            super("Unhandled format: " + audioFormat);
        }
    }

}
