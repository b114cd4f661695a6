/*
 * Builds the settings screen. The notification widget is bound to the view lifecycle and refreshed
 * on each start. The personal card opens the sign picker. Two rows open web pages. A coroutine
 * fills the card with the user's sign when the repository returns one.
 */
package com.obdetra.daily20.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentSettingsBinding
import kotlinx.coroutines.launch
import listeners.onClick
import org.koin.android.ext.android.inject
import sign.SignRepository
import zodiac.ZodiacSign

/** Reminders, the user's sign (to change it), the privacy policy and the subscription. */
class SettingsFragment : BaseFragment(R.layout.fragment_settings) {
    private val binding: FragmentSettingsBinding by viewBinding(CreateMethod.BIND)
    private val signRepository: SignRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The widget gets the view's lifecycle, not the fragment's, so it follows this view
        // instance.
        binding.notificationSettingsWidget.lifecycle = viewLifecycleOwner.lifecycle
        binding.backButton.onClick { findNavController().navigateUp() }
        binding.personalCard.root.onClick { findNavController().navigate(R.id.changeSignFragment) }
        binding.privacyPolicy.onClick { open(getString(R.string.privacy_policy_url)) }
        binding.cancelSubscriptionCard.onClick { open(getString(R.string.subscriptions_url)) }
        // This is scoped to the view lifecycle, so the fetch is cancelled if the view is destroyed
        // before it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null result, a missing sign or an id of 0 or less ends the coroutine early,
            // leaving the card's layout defaults in place.
            val sign = ZodiacSign.fromId(signRepository.fetchSign()?.sign?.id?.takeIf { it > 0 } ?: return@launch)
            binding.personalCard.signImage.setImageResource(sign.icon)
            binding.personalCard.signLabel.text = sign.title
        }
    }

    /**
     * Runs on every start, including coming back from the sign picker or from a page opened by
     * open().
     */
    override fun onStart() {
        super.onStart()
        binding.notificationSettingsWidget.update()
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it.
     */
    private fun open(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
