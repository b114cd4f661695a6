// Stand-in for ExoPlayer's video frame release helper and its display listener.
package video

import android.view.Display

class FrameReleaseHelper {
    @JvmField var refreshPeriodNs = 0L
    @JvmField var releaseOffsetNs = 0L

    interface DisplayHelper {
        fun interface Listener {
            fun onDisplayChanged(display: Display?)
        }
    }
}
