/*
 * Exposes a plain function that hands a view's click action to listeners.onClick.
 */
package views

import android.view.View
import listeners.onClick

fun setOnClick(view: View, action: () -> Unit) = view.onClick(action)
