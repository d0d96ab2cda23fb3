package com.vk.core.view

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView

/**
 * Fits [text] followed by [textEnd] into one line of [textView], cutting [text] with an ellipsis
 * when the two do not fit together.
 */
class TextEllipsizer(private val textView: TextView) {

    var text: CharSequence = ""
    var textEnd: CharSequence = ""

    /**
     * Keeps [textEnd] whole after the ellipsized text; otherwise the joined text is cut as one.
     */
    var forceEnd: Boolean = false

    /**
     * Shows [textEnd] alone when no character of [text] fits beside it.
     */
    var replaceWithEnd: Boolean = false

    /**
     * The width of the last [ellipsize] call; 0 means the text has to be built again.
     */
    var lastWidth: Int = 0

    fun ellipsize(width: Int): CharSequence {
        lastWidth = width
        val paint = textView.paint
        val available = (width - textView.compoundPaddingLeft - textView.compoundPaddingRight).toFloat()
        val full = SpannableStringBuilder(text).append(textEnd)
        if (available <= 0 || paint.measureText(full, 0, full.length) <= available) {
            return full
        }
        if (!forceEnd || textEnd.isEmpty()) {
            return TextUtils.ellipsize(full, paint, available, TextUtils.TruncateAt.END)
        }
        val endWidth = paint.measureText(textEnd, 0, textEnd.length)
        val cut = TextUtils.ellipsize(text, paint, available - endWidth, TextUtils.TruncateAt.END)
        if (cut.isEmpty() && replaceWithEnd) {
            return textEnd
        }
        return SpannableStringBuilder(cut).append(textEnd)
    }
}
