/*
 * When called with true and the fragment's view model holds an amulet, it marks that amulet
 * purchased and shows an AmuletPurchaseDialog for its id, wiring both navigation callbacks to that
 * dialog; false or null does nothing.
 */
package com.obdetra.daily20.ui.amulet_product_page

import androidx.core.os.bundleOf
import purchasedialog.AmuletPurchaseDialog

class PurchaseConfirmListener(private val fragment: AmuletProductPageFragment) : Function1<Boolean, Unit> {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.viewModel.amuletData.value?.let { amulet ->
                amulet.isPurchased = true
                val dialog = AmuletPurchaseDialog()
                dialog.arguments = bundleOf("amulet_id" to amulet.id)
                dialog.onAmuletPage = NavigateToAmuletPageAction(dialog)
                dialog.onProductPage = NavigateToProductPageAction(dialog)
                dialog.show(fragment.requireActivity().supportFragmentManager, "amulet purchased")
            }
        }
    }
}
