package extensions

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}
