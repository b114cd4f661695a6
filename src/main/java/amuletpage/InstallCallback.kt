/*
 * Reads the image at a URI and sets it as the device wallpaper in the fragment's lifecycle scope,
 * then shows a toast that reports success or failure.
 */
package amuletpage

import android.app.WallpaperManager
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.obdetra.daily20.R
import com.obdetra.daily20.ui.amulet_page.AmuletPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.getStringRes
import utils.showToast
import java.net.URL

/** Sets the downloaded amulet image as the wallpaper. */
class InstallCallback(private val fragment: AmuletPageFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // This runs before the coroutine starts, so requireContext throws on the caller if the
        // fragment is already detached.
        val wallpaperManager = WallpaperManager.getInstance(fragment.requireContext())
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // use closes the stream even when setStream throws, and a URI that URL cannot open
                // ends in the catch below.
                URL(uri.toString()).openStream().use { wallpaperManager.setStream(it) }
                fragment.showToast(fragment.getStringRes(R.string.wallpaper_installed))
            } catch (e: Exception) {
                fragment.showToast(fragment.getStringRes(R.string.unknown_error))
            }
        }
    }
}
