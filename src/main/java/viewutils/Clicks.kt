package viewutils

import android.view.View

fun View.click(action: () -> Unit) = setOnClickListener { action() }
