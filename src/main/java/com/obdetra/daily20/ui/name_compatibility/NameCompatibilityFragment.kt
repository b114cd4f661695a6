/*
 * Collects two names and opens the compatibility detail screen with them. If either field is
 * blank, a toast is shown instead.
 */
package com.obdetra.daily20.ui.name_compatibility

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentNameCompatibilityBinding
import listeners.onClick
import util.showToast

/** Takes two names; with both given, their compatibility opens. */
class NameCompatibilityFragment : Fragment(R.layout.fragment_name_compatibility) {
    private val binding by viewBinding<FragmentNameCompatibilityBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.onClick { findNavController().navigateUp() }
        binding.getResult.onClick {
            // Both inputs are trimmed, so a field holding only spaces counts as empty.
            val names = listOf(binding.nameInput1, binding.nameInput2).map { it.text.toString().trim() }
            // Navigation happens only when both names are non-empty; otherwise the error toast is
            // shown and the screen stays.
            if (names.any { it.isEmpty() }) {
                showToast(this, getString(R.string.error_empty_names))
            } else {
                // The keys "name1" and "name2" must match the ones NameCompatibilityDetailFragment
                // reads, or it shows empty names and a score of 0.
                findNavController().navigate(
                    R.id.nameCompatibilityDetailFragment, bundleOf("name1" to names[0], "name2" to names[1])
                )
            }
        }
    }
}
