/*
 * Reads a string resource through the fragment, which must be attached.
 */
package galladex

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.format(@StringRes resId: Int): String = getString(resId)
