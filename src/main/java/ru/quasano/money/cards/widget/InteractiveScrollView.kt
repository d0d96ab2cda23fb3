/*
 * A NestedScrollView whose own touch handling never runs. A "locked" attribute, true by default,
 * decides only whether touch events are reported as consumed.
 */
package ru.quasano.money.cards.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import res.StyleableRes

internal class InteractiveScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val locked: Boolean

    // Touches never reach the scrolling logic; they are only consumed while not locked
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !locked
    }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs, StyleableRes.interactiveScrollView, defStyleAttr, 0
        )
        // Defaults to true when the layout omits the attribute, so touches are then reported as
        // unhandled.
        locked = attributes.getBoolean(StyleableRes.interactiveScrollViewLocked, true)
        attributes.recycle()
    }
}
