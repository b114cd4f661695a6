package com.obdetra.daily20.ui.amulet_page

import android.net.Uri
import com.bumptech.glide.Glide

/**
 * Runs when the download URL resolves, possibly after the view is gone, and then does nothing.
 * Loading a tenth-size thumbnail first shows a quick low-resolution preview.
 */
class PreviewLoaderCallback(private val fragment: AmuletPageFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.view ?: return
        Glide.with(fragment).load(uri).thumbnail(0.1f)
            .into(fragment.binding.backgroundImage)
    }
}
