/*
 * Resolves a string resource by id through the given fragment.
 */
package utils

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

object AmuletTextFormatter {
    fun format(fragment: Fragment, @StringRes id: Int): String = fragment.getString(id)
}
