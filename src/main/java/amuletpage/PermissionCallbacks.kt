package amuletpage

import androidx.activity.result.ActivityResultCallback
import com.obdetra.daily20.R
import com.obdetra.daily20.ui.amulet_page.AmuletPageFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import utils.getStringRes
import utils.saveMediaToStorage
import utils.showToast

/** The storage permission's answer for a download: granted, the image is saved. */
class DownloadPermissionCallback(private val fragment: AmuletPageFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        // The amulet is read when the answer arrives; if none is set, the answer is dropped
        // without any toast.
        val amulet = fragment.getViewModel<AmuletPageViewModel>().amulet.value ?: return
        if (granted) fragment.saveMediaToStorage(amulet.fileName)
        else fragment.showToast(fragment.getStringRes(R.string.storage_permission_denied))
    }
}

/** The storage permission's answer for a share: granted, the image is shared. */
class SharePermissionCallback(private val fragment: AmuletPageFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        // Same rule as the download callback: no amulet set means no share and no toast.
        val amulet = fragment.getViewModel<AmuletPageViewModel>().amulet.value ?: return
        if (granted) fragment.shareImage(amulet.fileName)
        else fragment.showToast(fragment.getStringRes(R.string.storage_permission_denied))
    }
}
