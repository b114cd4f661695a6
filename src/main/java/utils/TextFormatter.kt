/*
 * Delegates string lookup to AmuletTextFormatter, which asks the fragment.
 */
package utils

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

object TextFormatter {
    fun getString(fragment: Fragment, @StringRes id: Int): String = AmuletTextFormatter.format(fragment, id)
}
