/*
 * Resolves a string resource through the fragment; throws when the fragment is detached.
 */
package strings

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.resolveString(@StringRes id: Int): String = getString(id)
