package com.vk.core.extensions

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
