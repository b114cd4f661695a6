/*
 * Dialog callback that navigates to the product page destination by id rather than by action,
 * passing the given id as "amulet_id" for that page's catalog lookup.
 */
package com.obdetra.daily20.ui.amulet_product_page

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.obdetra.daily20.R
import extensions.navigateSafe
import purchasedialog.AmuletPurchaseDialog

class NavigateToProductPageAction(private val dialog: AmuletPurchaseDialog) : Function1<Int, Unit> {

    override fun invoke(amuletId: Int) {
        dialog.findNavController().navigateSafe(
            R.id.amuletProductPageFragment,
            bundleOf("amulet_id" to amuletId)
        )
    }
}
