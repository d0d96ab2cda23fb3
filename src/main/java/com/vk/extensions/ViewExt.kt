package com.vk.extensions

import android.view.View
import androidx.annotation.IdRes

/**
 * The descendant of this view with [id] as a [T]; the layout is expected to hold it.
 */
fun <T : View> View.findView(@IdRes id: Int): T = findViewById(id)

/**
 * Sets [listener] as the click listener of the descendant with [id] and returns that view, or
 * null (and sets nothing) when there is none.
 */
fun <T : View> View.setOnClickListenerById(@IdRes id: Int, listener: (View) -> Unit): T? {
    val view = findViewById<T>(id) ?: return null
    view.setOnClickListener { listener(it) }
    return view
}
