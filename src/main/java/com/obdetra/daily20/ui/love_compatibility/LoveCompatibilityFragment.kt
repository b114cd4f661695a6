/*
 * Lets the user choose two zodiac signs from a three-column grid and opens their compatibility
 * once both are chosen. The picked array holds the two slots. A grid tap fills slot 0 when it is
 * empty and slot 1 otherwise; a tap on a shown slot clears it. showPicked redraws both slots after
 * every change. When both slots hold a sign, the pair is passed on by id and the slots are
 * emptied.
 */
package com.obdetra.daily20.ui.love_compatibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentLoveCompatibilityBinding
import com.obdetra.daily20.astroligy.databinding.ItemListSignWithLabelBinding
import listeners.onClick
import m9.ZodiacSign

/** Picks two signs from the list; with both picked, their compatibility opens. A picked sign is cleared by a tap. */
class LoveCompatibilityFragment : Fragment(R.layout.fragment_love_compatibility) {
    private val binding by viewBinding<FragmentLoveCompatibilityBinding>()
    /**
     * Lives on the fragment rather than the view, so picks survive the view being recreated while
     * the fragment stays; indices 0 and 1 match the two on-screen slots.
     */
    private val picked = arrayOfNulls<ZodiacSign>(2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.onClick { findNavController().navigateUp() }
        binding.sign1Group.onClick { pick(0, null) }
        binding.sign2Group.onClick { pick(1, null) }
        binding.listItem.layoutManager = GridLayoutManager(requireContext(), 3)
        // With slot 0 filled, a grid tap always goes to slot 1, which completes the pair at once.
        // With only slot 1 filled, the tap fills slot 0, which also completes it.
        binding.listItem.adapter = SignAdapter { sign -> pick(if (picked[0] == null) 0 else 1, sign) }
        // Draws the current slots, so a recreated view shows the picks kept from before.
        showPicked()
    }

    private fun pick(slot: Int, sign: ZodiacSign?) {
        picked[slot] = sign
        showPicked()
        // A pair is complete only when neither slot is null, so navigation happens on the second
        // grid tap that fills the remaining slot.
        val (first, second) = picked
        if (first != null && second != null) {
            // Cleared before navigating, so coming back shows both slots empty and the next pair
            // starts fresh.
            picked.fill(null)
            findNavController().navigate(
                R.id.compatibilityDetailFragment, bundleOf("sign1" to first.id, "sign2" to second.id)
            )
        }
    }

    private fun showPicked() {
        listOf(binding.compatibilitySign1 to binding.compatibilitySign1Empty, binding.compatibilitySign2 to binding.compatibilitySign2Empty)
            .forEachIndexed { slot, (image, empty) ->
                picked[slot]?.let { image.setImageResource(it.icon) }
                // A cleared slot keeps its last drawable, but the image is hidden and the empty
                // placeholder shows instead.
                image.isVisible = picked[slot] != null
                empty.isVisible = picked[slot] == null
            }
    }

    private class SignAdapter(private val onPick: (ZodiacSign) -> Unit) : RecyclerView.Adapter<SignAdapter.Holder>() {
        class Holder(val binding: ItemListSignWithLabelBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemListSignWithLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * Positions map straight to the enum's declaration order, and getItemCount uses the
             * same values(), so each sign appears exactly once.
             */
            val sign = ZodiacSign.values()[position]
            holder.binding.root.findViewById<ImageView>(R.id.sign_image).setImageResource(sign.icon)
            holder.binding.root.findViewById<TextView>(R.id.sign_label).text = sign.title
            /**
             * The click handler is set on each bind, replacing the one left from the view's
             * previous position.
             */
            holder.binding.root.onClick { onPick(sign) }
        }

        override fun getItemCount() = ZodiacSign.values().size
    }
}
