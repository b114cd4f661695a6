package views

import android.view.View

fun View.clicks(action: () -> Unit) = setOnClickListener { action() }

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
