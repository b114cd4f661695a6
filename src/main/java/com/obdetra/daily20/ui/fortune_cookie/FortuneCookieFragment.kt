/*
 * Requests a fortune cookie from the horoscope service on each tap and shows its description on
 * the answer screen. The request runs in the view's lifecycle scope, so leaving the screen cancels
 * it. A failure shows a message and stays on this screen.
 */
package com.obdetra.daily20.ui.fortune_cookie

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentFortuneCookieBinding
import com.obdetra.daily20.data.remote.HoroscopeService
import kotlinx.coroutines.launch
import listeners.onClick
import org.koin.android.ext.android.inject
import w9.toast
import java.util.UUID

/** Breaks a fortune cookie: the site's cookie opens on the answer screen. */
class FortuneCookieFragment : Fragment(R.layout.fragment_fortune_cookie) {
    private val binding by viewBinding<FragmentFortuneCookieBinding>()
    private val service: HoroscopeService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.onClick { findNavController().navigateUp() }
        binding.getResultButton.onClick {
            viewLifecycleOwner.lifecycleScope.launch {
                val cookie = try {
                    // A fresh random UUID is passed on every tap, so repeated taps make separate
                    // requests.
                    service.getCookie(UUID.randomUUID().toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception, not only a network one, leads to this same message.
                    toast("No internet connection")
                    return@launch
                }
                // Opens the magic-ball answer screen with the text under the key "answer", which
                // is the argument that screen reads.
                findNavController().navigate(R.id.magicBallDetailFragment, bundleOf("answer" to cookie.description))
            }
        }
    }
}
