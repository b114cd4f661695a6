/*
 * Adds a click extension on View that delegates to listeners.onClick.
 */
package viewutils

import android.view.View
import listeners.onClick

fun View.click(action: () -> Unit) = onClick(action)
