/*
 * Shows a two-button dialog for a bought amulet and passes the id from its arguments to whichever
 * callback the host set.
 */
package purchasedialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obdetra.daily20.R

/** Tells that the amulet is bought, and opens its page or stays on the product page. */
class AmuletPurchaseDialog : DialogFragment() {

    /**
     * Left null, a button only dismisses the dialog.
     */
    var onAmuletPage: ((Int) -> Unit)? = null
    var onProductPage: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the dialog has no arguments; a missing "amulet_id" reads as 0.
        val amuletId = requireArguments().getInt("amulet_id")
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.amulet_purchased)
            .setPositiveButton(R.string.open_amulet) { _, _ -> onAmuletPage?.invoke(amuletId) }
            .setNegativeButton(R.string.stay_on_product_page) { _, _ -> onProductPage?.invoke(amuletId) }
            .create()
    }
}
