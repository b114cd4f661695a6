/*
 * Shows the text as a toast over the fragment through utils.showToast.
 */
package helpers

import androidx.fragment.app.Fragment
import utils.showToast

object AmuletTextFormatter {
    @JvmStatic
    fun showMessage(fragment: Fragment, text: String) = fragment.showToast(text)
}
