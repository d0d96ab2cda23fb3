package com.vk.auth.utils.spannables

import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.annotation.ColorInt

/**
 * A clickable span drawn in [textColor], and while it is pressed in [pressedTextColor] over
 * [pressedBackgroundColor]. [SpannableLinkMovementMethod] marks the span under the finger as pressed.
 * A color of 0 leaves the paint's own color.
 */
abstract class ColoredClickableSpan(
    @ColorInt private val textColor: Int,
    @ColorInt private val pressedTextColor: Int,
    @ColorInt private val pressedBackgroundColor: Int
) : ClickableSpan() {

    /**
     * Whether the finger is down on this span; set by [SpannableLinkMovementMethod].
     */
    var isPressed: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        val color = if (isPressed) pressedTextColor else textColor
        if (color != 0) {
            ds.color = color
        }
        ds.bgColor = if (isPressed) pressedBackgroundColor else 0
    }
}
