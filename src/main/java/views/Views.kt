package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import listeners.onClick as onViewClick

fun View.clicks(action: () -> Unit) = onViewClick(action)

fun View.onClick(action: () -> Unit) = onViewClick(action)

/** Brings the elements in one after another: each fades in and slides up into its place. */
fun <T : ViewGroup.LayoutParams> View.animateIn(elements: Array<Pair<T, View>>) {
    elements.forEachIndexed { index, (params, element) ->
        element.layoutParams = params
        element.alpha = 0f
        // Starts half of this view's height below its place; while this view has not been laid out
        // its height is 0, so nothing slides.
        element.translationY = height / 2f
        // Each start is 150 ms after the previous: the third element starts at 300 ms and ends at
        // 600 ms.
        element.animate().alpha(1f).translationY(0f).setStartDelay(index * 150L).setDuration(300).start()
    }
}

/** The first descendant of the given type (with the given id, when one is given), depth first. */
fun <T : View> ViewGroup.findDescendant(type: Class<T>, id: Int?): T? {
    for (child in children) {
        // A matching view is returned before its own children are searched, so an outer match wins
        // over matches inside it.
        if (type.isInstance(child) && (id == null || child.id == id)) return type.cast(child)
        val found = (child as? ViewGroup)?.findDescendant(type, id)
        if (found != null) return found
    }
    return null
}
