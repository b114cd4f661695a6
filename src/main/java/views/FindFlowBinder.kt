package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The first view of the given class in this group's tree, depth first; with an id, only a view with that id. */
fun <T : View> ViewGroup.findFlowBinder(type: Class<T>, id: Int?): T? {
    for (child in children) {
        if (type.isInstance(child) && (id == null || child.id == id)) return type.cast(child)
        (child as? ViewGroup)?.findFlowBinder(type, id)?.let { return it }
    }
    return null
}
