/*
 * Fragment helpers for strings, toasts and the storage permission, plus a download that saves a
 * storage image into the device's Pictures. The download first resolves the file's URL. It then
 * copies the bytes on the IO dispatcher in the fragment's lifecycle scope and reports success or
 * failure by toast.
 */
package utils

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.obdetra.daily20.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.net.URL

fun Fragment.getStringRes(@StringRes id: Int): String = getString(id)

/** Shows the toast on the main thread, from whichever thread asks. */
fun Fragment.showToast(text: String) {
    // Returns silently when detached; the application context outlives the fragment, so the posted
    // toast can still show.
    val context = context?.applicationContext ?: return
    Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
}

fun Fragment.isStoragePermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED

/** Downloads "galladex/<fileName>.png" from storage into the device's Pictures. */
fun Fragment.saveMediaToStorage(fileName: String) {
    val resolver = requireContext().contentResolver
    Firebase.storage.reference.child("galladex/$fileName.png").downloadUrl.addOnSuccessListener { uri ->
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The millisecond suffix keeps repeated saves of one image from clashing, e.g.
                // "moon-<millis>.png".
                val name = "$fileName-${System.currentTimeMillis()}.png"
                // From Android 10 (API 29) the file goes through MediaStore into Pictures without
                // a file path; older versions write straight to the public Pictures folder.
                val output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    // Null when the insert or opening the stream fails, which checkNotNull below
                    // turns into the error toast.
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { resolver.openOutputStream(it) }
                } else {
                    @Suppress("DEPRECATION")
                    FileOutputStream(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name))
                }
                checkNotNull(output).use { out -> URL(uri.toString()).openStream().use { it.copyTo(out) } }
                showToast(getStringRes(R.string.image_saved))
            } catch (e: Exception) {
                // Any exception while writing or reading ends in the generic error toast.
                showToast(getStringRes(R.string.unknown_error))
            }
        }
    }.addOnFailureListener {
        showToast(getStringRes(R.string.unknown_error))
    }
}
