/*
 * Small view helpers: one makes a view visible, one sets a click action.
 */
package extensions

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
