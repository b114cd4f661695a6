/*
 * Reads two names from the arguments, shows them and shows a score from 0 to 100 formatted into
 * the result string. Because the score is a sum over letters, swapping the two names gives the
 * same result.
 */
package com.obdetra.daily20.ui.name_compatibility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentNameCompatibilityDetailBinding
import listeners.onClick

/** The compatibility of two names (arguments "name1", "name2") as a percentage, the same whichever comes first. */
class NameCompatibilityDetailFragment : Fragment(R.layout.fragment_name_compatibility_detail) {
    private val binding by viewBinding<FragmentNameCompatibilityDetailBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, so the screen still renders; with both names
        // missing the score is 0.
        val first = requireArguments().getString("name1").orEmpty()
        val second = requireArguments().getString("name2").orEmpty()
        binding.yourName.text = first
        binding.otherName.text = second
        binding.nameCompatibilityResult.text = getString(R.string.name_compatibility_result, compatibility(first, second))
        binding.backButton.onClick { findNavController().navigateUp() }
    }

    /**
     * Only letters count, after lowercasing, and each adds its char code times 7; the total mod
     * 101 gives 0..100. For example, "a" + "b" gives (97 + 98) * 7 = 1365, and 1365 % 101 = 52.
     */
    private fun compatibility(first: String, second: String) =
        (first + second).lowercase().filter { it.isLetter() }.sumOf { it.code * 7 } % 101
}
