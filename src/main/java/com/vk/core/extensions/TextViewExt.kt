package com.vk.core.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Shows [text] in this view, or hides the view when the text is null or empty.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        hide()
    } else {
        this.text = text
        show()
    }
}

/**
 * Puts [drawable] at the start side of the text (left in left-to-right layouts), at its own
 * size; null removes it. The other compound drawables are kept.
 */
fun TextView.setStartDrawable(drawable: Drawable?) {
    val current = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, current[1], current[2], current[3])
}
