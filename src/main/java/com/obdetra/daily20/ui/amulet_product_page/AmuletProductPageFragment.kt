/*
 * Shows the product page for one amulet chosen by the "amulet_id" fragment argument. onViewCreated
 * looks the id up in AmuletCatalog.galladex, stores the match on the view model and logs a view
 * event for its category. A flow on the view model's amuletData then fills the title, subtitle,
 * image, badge and first sentence of the description. The purchase button passes the host activity
 * and a PurchaseConfirmListener built around this fragment to the view model, so the listener can
 * reach the same amulet after a confirmed purchase.
 */
package com.obdetra.daily20.ui.amulet_product_page

import galladex.AmuletCatalog
import galladex.format
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.obdetra.daily20.R
import com.obdetra.daily20.astroligy.databinding.FragmentAmuletProductPageBinding
import com.obdetra.daily20.core.Analytics
import extensions.observeIn
import kotlinx.coroutines.flow.onEach
import model.Amulet
import org.koin.androidx.viewmodel.ext.android.viewModel
import productpage.AmuletProductViewModel
import views.onClick

class AmuletProductPageFragment : Fragment(R.layout.fragment_amulet_product_page) {

    /**
     * Left public because PurchaseConfirmListener reads amuletData through this property.
     */
    val viewModel: AmuletProductViewModel by viewModel()
    private val binding: FragmentAmuletProductPageBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument must be present and be an Int, or the cast throws; an id not found in the
        // catalog skips both storing on the view model and logging.
        arguments?.let { args ->
            val amuletId = args.get("amulet_id") as Int
            val amulet = AmuletCatalog.galladex.firstOrNull { it.id == amuletId }
            if (amulet != null) {

                viewModel.mutableAmuletData.value = amulet

                when (amulet.category) {
                    Amulet.Category.WEIGHT ->
                        Analytics.trackView(Analytics.AmuletFeature.AMULET_WEIGHT)
                    Amulet.Category.LUCK ->
                        Analytics.trackView(Analytics.AmuletFeature.AMULET_LUCK)
                    Amulet.Category.MONEY ->
                        Analytics.trackView(Analytics.AmuletFeature.AMULET_MONEY)
                    Amulet.Category.MIND ->
                        Analytics.trackView(Analytics.AmuletFeature.AMULET_MIND)
                    Amulet.Category.LOVE ->
                        Analytics.trackView(Analytics.AmuletFeature.AMULET_LOVE)
                    Amulet.Category.PROTECTION ->
                        Analytics.trackView(Analytics.AmuletFeature.AMULET_PROTECTION)
                }
            }
        }

        // Strike through the old price
        binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.backButton.onClick {
            findNavController().navigateUp()
        }

        binding.purchaseButton.onClick {
            viewModel.launchPurchase(
                hostActivity = requireActivity(),
                onPurchaseConfirm = PurchaseConfirmListener(this)
            )
        }

        // Collected in the view lifecycle scope, so updates stop when the view is destroyed even
        // if the fragment lives on; null values leave the views unchanged.
        viewModel.amuletData
            .onEach { amulet ->
                if (amulet != null) {
                    val title = format(amulet.title)
                    binding.title.text = title
                    binding.titleSecond.text = title
                    val category = format(amulet.category.titleRes)
                    binding.subtitle.text = requireContext().getString(R.string.personal_digital_amulet, category)

                    Glide.with(requireContext())
                        .load(amulet.imageRes)
                        .into(binding.image)

                    // Keeps only the text before the first period and adds one back: "Brings calm.
                    // Sharpens focus." becomes "Brings calm."; text with no period gets a period
                    // appended.
                    binding.description.text = format(amulet.description).split('.')[0] + "."

                    Glide.with(requireContext())
                        .load(amulet.badgeRes)
                        .into(binding.info.image)

                    binding.info.label.text = format(amulet.infoLabel)
                    binding.info.value.text = format(amulet.infoValue)
                }
            }
            .observeIn(viewLifecycleOwner.lifecycleScope)
    }
}
