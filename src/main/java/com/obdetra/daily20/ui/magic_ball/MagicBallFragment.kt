/*
 * Shows the magic ball screen. The back button pops the back stack. The result button draws one
 * string from the magic_ball_answers array and navigates to the detail destination, passing it
 * under the "answer" key.
 */
package com.obdetra.daily20.ui.magic_ball

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentMagicBallBinding
import listeners.onClick

/** Asks the magic ball: one of its answers, at random, opens on the answer screen. */
class MagicBallFragment : Fragment(R.layout.fragment_magic_ball) {
    private val binding by viewBinding<FragmentMagicBallBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.onClick { findNavController().navigateUp() }
        binding.getResult.onClick {
            // A fresh random draw happens on every tap, so two taps in a row can give the same
            // answer.
            val answer = resources.getStringArray(R.array.magic_ball_answers).random()
            findNavController().navigate(R.id.magicBallDetailFragment, bundleOf("answer" to answer))
        }
    }
}
