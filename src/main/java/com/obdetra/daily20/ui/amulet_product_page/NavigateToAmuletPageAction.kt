/*
 * Navigation callback given to AmuletPurchaseDialog: for an amulet id, it follows the
 * product-page-to-amulet-page action from the dialog's nav controller, passing the id as
 * "amulet_id".
 */
package com.obdetra.daily20.ui.amulet_product_page

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.obdetra.daily20.R
import extensions.navigateSafe
import purchasedialog.AmuletPurchaseDialog

class NavigateToAmuletPageAction(private val dialog: AmuletPurchaseDialog) : Function1<Int, Unit> {

    override fun invoke(amuletId: Int) {
        dialog.findNavController().navigateSafe(
            R.id.action_amuletProductPageFragment_to_amuletPageFragment,
            bundleOf("amulet_id" to amuletId)
        )
    }
}
