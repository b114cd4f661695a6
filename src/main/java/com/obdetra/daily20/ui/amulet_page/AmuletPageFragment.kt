/*
 * Shows one amulet from AmuletCatalog, chosen by the "amulet_id" argument, logs an analytics event
 * for its feature and wires the back, install, download and share buttons. The view model holds
 * the chosen amulet: onViewCreated passes it in with setAmulet, and collecting the amulet flow
 * fills the text views and asks for the remote preview, which PreviewLoaderCallback draws into the
 * background image. Install, download and share each read the view model's current value when
 * clicked and build the same storage path from its fileName. Download and share ask for
 * WRITE_EXTERNAL_STORAGE only below Android Q, through launchers whose callbacks are given this
 * fragment.
 */
package com.obdetra.daily20.ui.amulet_page

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.inputmethod.Callbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import amuletpage.AmuletPageViewModel
import amuletpage.DownloadPermissionCallback
import amuletpage.InstallCallback
import amuletpage.SharePermissionCallback
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentAmuletPageBinding
import com.obdetra.daily20.core.Analytics
import extensions.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Feature
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.AmuletCatalog
import utils.getStringRes
import utils.isStoragePermissionGranted
import utils.saveMediaToStorage
import utils.showToast

class AmuletPageFragment : Fragment(R.layout.fragment_amulet_page) {

    val binding by viewBinding<FragmentAmuletPageBinding>()

    private val viewModel by viewModel<AmuletPageViewModel>()

    /**
     * Both launchers are property initializers, so they are registered while the fragment is being
     * created, before it starts, which the Activity Result API requires.
     */
    private val downloadPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), DownloadPermissionCallback(this))

    private val sharePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), SharePermissionCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments amuletId is null, no catalog entry matches and setAmulet is not
        // called, so the screen fills only if the view model already holds an amulet.
        val amuletId = arguments?.let { it.get("amulet_id") as Int }

        val amulet = AmuletCatalog.all().find { it.id == amuletId }

        amulet?.let {
            viewModel.setAmulet(it)
            // Each feature maps to its own MY_GALLADEX analytics event, so a feature is logged
            // here only if it has a branch.
            when(amulet.feature){
                Feature.WEIGHT -> {
                    Analytics.logAmuletEvent(Analytics.AmuletFeature.MY_GALLADEX_WEIGHT)
                }
                Feature.LUCK -> {
                    Analytics.logAmuletEvent(Analytics.AmuletFeature.MY_GALLADEX_LUCK)
                }
                Feature.MONEY -> {
                    Analytics.logAmuletEvent(Analytics.AmuletFeature.MY_GALLADEX_MONEY)
                }
                Feature.MIND -> {
                    Analytics.logAmuletEvent(Analytics.AmuletFeature.MY_GALLADEX_MIND)
                }
                Feature.LOVE -> {
                    Analytics.logAmuletEvent(Analytics.AmuletFeature.MY_GALLADEX_LOVE)
                }
                Feature.PROTECTION -> {
                    Analytics.logAmuletEvent(Analytics.AmuletFeature.MY_GALLADEX_PROTECTION)
                }
            }
        }

        binding.backButton.onClick {
            findNavController().navigateUp()
        }

        // Every non-null value fills the views and starts a fresh remote preview load. The
        // collection lives in the view's lifecycle scope, so it ends with the view.
        viewModel.amulet.onEach { loadedAmulet ->
            loadedAmulet ?: return@onEach

            binding.titleText.text =
                getStringRes(loadedAmulet.titleRes)
            Glide.with(requireContext()).load(loadedAmulet.imageRes)
                .into(binding.amuletImage)
            binding.subtitleText.text =
                getStringRes(loadedAmulet.titleRes)
            binding.ownerText.text = requireContext().getString(
                R.string.personal_digital_amulet, getStringRes(loadedAmulet.feature.nameRes)
            )
            binding.descriptionText.text =
                getStringRes(loadedAmulet.descriptionRes)

            // The storage path "galladex/<fileName>.png" must match the one used by install and
            // share, or each feature fetches a different file.
            val imageRef = Firebase.storage.reference.child("galladex/${loadedAmulet.fileName}.png")
            // Task listeners added without an activity run on the main thread whenever the URL
            // resolves, which can be after the view is gone, so the preview callback checks the
            // view itself.
            imageRef.downloadUrl.addOnSuccessListener(PreviewLoaderCallback(this@AmuletPageFragment))
                .addOnFailureListener(Callbacks(this@AmuletPageFragment))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.installButton.onClick {
            // Analytics is logged before the amulet check, so a click is counted even when no
            // amulet is loaded; a null currentFeature logs nothing.
            viewModel.currentFeature()?.let {
                Analytics.logAmuletEvent(it, Analytics.EventAction.INSTALL)
            }
            viewModel.amulet.value?.let { amulet ->
                showToast(getStringRes(R.string.install_started))

                val imageRef = Firebase.storage.reference.child("galladex/${amulet.fileName}.png")
                // The start toast is shown before the lookup, so a failed lookup shows a second
                // toast after it.
                imageRef.downloadUrl.addOnSuccessListener(InstallCallback(this)).addOnFailureListener {
                    showToast("Download failed")
                }
            } ?: showToast(getStringRes(R.string.unknown_error))
        }

        binding.downloadButton.onClick {
            viewModel.currentFeature()?.let {
                Analytics.logAmuletEvent(it, Analytics.EventAction.DOWNLOAD)
            }
            // The !! reads of amulet.value further down rely on this guard having returned when
            // the value was null.
            viewModel.amulet.value ?: run {
                showToast(getStringRes(R.string.unknown_error))
                return@onClick
            }

            // From Q on the save runs without asking for permission; for example, on API 29 the
            // file is saved at once, while on API 28 without the grant the permission dialog opens
            // and the save does not run here.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveMediaToStorage(viewModel.amulet.value!!.fileName)
                return@onClick
            }

            if (isStoragePermissionGranted()) {
                saveMediaToStorage(viewModel.amulet.value!!.fileName)
            } else {
                downloadPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        binding.shareButton.onClick {
            viewModel.currentFeature()?.let {
                Analytics.logAmuletEvent(it, Analytics.EventAction.SHARE)
            }
            viewModel.amulet.value ?: run {
                showToast(getStringRes(R.string.unknown_error))
                return@onClick
            }

            // Same split as download: from Q the share starts at once, below Q it waits for the
            // storage permission.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                shareImage(viewModel.amulet.value!!.fileName)
                return@onClick
            }

            if (isStoragePermissionGranted()) {
                shareImage(viewModel.amulet.value!!.fileName)
            } else {
                sharePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Resolves the storage URL, loads it as a bitmap off the main thread, inserts it into
     * MediaStore and opens a share chooser with the new content Uri. Any failure, in the lookup or
     * inside the coroutine, shows the unknown-error toast, and only while the fragment still has a
     * context.
     */
    internal fun shareImage(fileName: String) {
        showToast(getStringRes(R.string.share_started))

        val imageRef = Firebase.storage.reference.child("galladex/${fileName}.png")
        imageRef.downloadUrl.addOnSuccessListener { uri ->
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // submit().get() blocks until the bitmap is loaded, which is why this runs on
                    // Dispatchers.IO; a failed load ends in the toast below.
                    val downloadedImage = Glide.with(requireContext()).asBitmap()
                        .load(uri).submit().get()
                    // The title is the current time in milliseconds, so every share adds a new
                    // entry to the gallery; the returned string is parsed back into a Uri for
                    // EXTRA_STREAM.
                    val bitmapPath: String = MediaStore.Images.Media.insertImage(
                        requireContext().contentResolver, downloadedImage,
                        System.currentTimeMillis().toString(), null
                    )
                    val bitmapUri = Uri.parse(bitmapPath)

                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
                    intent.type = "image/*"

                    // startActivity has to run on the main thread, so the chooser is opened after
                    // switching back from IO.
                    withContext(Dispatchers.Main) {
                        startActivity(Intent.createChooser(intent, "Share image via..."))
                    }
                } catch(e : Exception) {
                    context?.let { showToast(it.getString(R.string.unknown_error)) }
                }
            }
        }.addOnFailureListener {
            // context?.let skips the toast if the fragment has already been detached when the
            // lookup fails.
            context?.let { showToast(it.getString(R.string.unknown_error)) }
        }
    }
}
