/*
 * Makes a span of text clickable, running the given callback on tap.
 */
package app.ui.links

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CallbackSpan(private val click: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) = click.invoke()

    /**
     * Draws the text in the paint's link color without an underline.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.color = paint.linkColor
        paint.isUnderlineText = false
    }
}
