package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Lays its children out like paving stones: in rows from the start, moving on to a new row when
 * the next child does not fit. [childSpace] is the gap, in pixels, between neighbours in a row and
 * between rows.
 */
open class PaveViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    var childSpace: Int = 0
        set(value) {
            field = value
            // The gaps are drawn as empty dividers of the given size between items and lines.
            setDividerDrawable(
                GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setSize(value, value)
                }
            )
            val show = if (value > 0) SHOW_DIVIDER_MIDDLE else SHOW_DIVIDER_NONE
            setShowDividerHorizontal(show)
            setShowDividerVertical(show)
        }

    init {
        flexWrap = FlexWrap.WRAP
    }
}
