package com.vk.auth.utils.spannables

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement that also shows which [ColoredClickableSpan] is being touched: the span under the
 * finger is drawn pressed from the touch down until the finger lifts or leaves it. Clicks go
 * through [LinkMovementMethod].
 */
class SpannableLinkMovementMethod : LinkMovementMethod() {

    private var pressedSpan: ColoredClickableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setPressedSpan(widget, buffer, findSpan(widget, buffer, event))
            }
            MotionEvent.ACTION_MOVE -> {
                val span = findSpan(widget, buffer, event)
                if (span !== pressedSpan) {
                    setPressedSpan(widget, buffer, null)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val handled = super.onTouchEvent(widget, buffer, event)
                setPressedSpan(widget, buffer, null)
                Selection.removeSelection(buffer)
                return handled
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun setPressedSpan(widget: TextView, buffer: Spannable, span: ColoredClickableSpan?) {
        pressedSpan?.isPressed = false
        pressedSpan = span
        span?.isPressed = true
        // The spans' colors are read while drawing, so the text is redrawn with the new state.
        widget.invalidate()
        if (span == null) {
            Selection.removeSelection(buffer)
        }
    }

    /**
     * The span at the touched character, or null when the touch is outside the text or on no span.
     */
    private fun findSpan(widget: TextView, buffer: Spannable, event: MotionEvent): ColoredClickableSpan? {
        val layout = widget.layout ?: return null
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null
        }
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, ColoredClickableSpan::class.java).firstOrNull()
    }
}
