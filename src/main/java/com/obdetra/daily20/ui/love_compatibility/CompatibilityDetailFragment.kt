/*
 * Shows the love compatibility result for two zodiac signs, taking their ids from the fragment
 * arguments and writing them into LoveCompatibilityViewModel's sign values. Four view-model flows
 * are collected on the lifecycle scope: connectivity drives a toast, the compatibility description
 * fills the text, and each sign fills its own icon, title and period.
 */
package com.obdetra.daily20.ui.love_compatibility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentLoveCompatibilityDetailBinding
import com.obdetra.daily20.core.Analytics
import k9.launchInWhenStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import com.google.firebase.crashlytics.FirebaseCrashlytics
import m9.ZodiacSign
import na.LoveCompatibilityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import listeners.onClick
import w9.toast

class CompatibilityDetailFragment : Fragment(R.layout.fragment_love_compatibility_detail) {
    private val binding by viewBinding<FragmentLoveCompatibilityDetailBinding>()
    private val viewModel: LoveCompatibilityViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the event again.
        Analytics.logEvent(Analytics.Event.LOVE_COMP_RESULT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.onClick {
            findNavController().navigateUp()
        }

        // Only a lost connection shows a toast; a restored connection shows nothing.
        viewModel.isConnected.onEach { isConnected ->
            if (!isConnected) {
                toast("No internet connection")
            }
        }.launchInWhenStarted(lifecycleScope)

        viewModel.compatibility.onEach {
            binding.compatibilityText.text = it.description
        }
            .catch {
                it.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(it)
            }.launchInWhenStarted(lifecycleScope)

        // Bundle.getInt returns 0 for a missing key, so an absent id reaches ZodiacSign.fromId as
        // 0; with no arguments the view model keeps its current signs.
        arguments?.let {
            viewModel.firstSign.value = ZodiacSign.fromId(it.getInt("sign1"))
            viewModel.secondSign.value = ZodiacSign.fromId(it.getInt("sign2"))
        }

        viewModel.firstSign.onEach { zodiacSign ->
            binding.compatibilitySign1.setImageResource(zodiacSign.icon)
            binding.sign1Label.text = zodiacSign.title
            binding.sign1Period.text = zodiacSign.period
        }.launchInWhenStarted(lifecycleScope)

        viewModel.secondSign.onEach { zodiacSign ->
            binding.compatibilitySign2.setImageResource(zodiacSign.icon)
            binding.sign2Label.text = zodiacSign.title
            binding.sign2Period.text = zodiacSign.period
        }.launchInWhenStarted(lifecycleScope)
    }
}
