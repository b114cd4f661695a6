package host

import android.app.WallpaperManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.InputStream

/**
 * Stand-in for the device's wallpaper service, on the host (Robolectric), for the start driver and
 * the tests: keeps the picture that WallpaperManager.setStream sets. It takes the place of
 * Robolectric's own wallpaper shadow, which names a class (WallpaperDescription) that SDK 35 lacks.
 */
@Implements(WallpaperManager::class)
class HostWallpaperManager {
    /** The last picture set, or null. */
    var image: ByteArray? = null
        private set

    @Implementation
    fun setStream(data: InputStream) {
        // The whole stream is read at once, so each call replaces the earlier picture.
        image = data.readBytes()
    }
}
