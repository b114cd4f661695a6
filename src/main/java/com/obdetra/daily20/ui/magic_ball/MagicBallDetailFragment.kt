package com.obdetra.daily20.ui.magic_ball

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentMagicBallDetailBinding
import listeners.onClick

/** The answer (argument "answer") of the magic ball or a fortune cookie; try again goes back for another. */
class MagicBallDetailFragment : Fragment(R.layout.fragment_magic_ball_detail) {
    private val binding by viewBinding<FragmentMagicBallDetailBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no "answer" argument, the text is set to null, which a TextView shows as empty.
        binding.description.text = arguments?.getString("answer")
        binding.backButton.onClick { findNavController().navigateUp() }
        // Going back shows the asking screen again, so another answer is one tap away.
        binding.tryAgain.onClick { findNavController().navigateUp() }
    }
}
