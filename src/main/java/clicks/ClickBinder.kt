/*
 * Calling bind again on the same view replaces its earlier click listener, because a view keeps
 * only one.
 */
package clicks

import android.view.View

object ClickBinder {
    fun bind(view: View, action: () -> Unit) = view.setOnClickListener { action() }
}
