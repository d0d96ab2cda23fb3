package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.cardview.R as CardViewR

/**
 * Card of the design system: a rounded, raised surface that lays out its children like a
 * FrameLayout. Corner radius and elevation start at the system's values unless the XML or the
 * theme's card style gives its own, and the content is drawn up to the rounded edge instead of
 * being inset from it.
 *
 * The same card is also named [CardWidget], [CardBase], [BaseCardView], [a_2] and
 * [ImagePagerCard].
 */
open class CardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = CardViewR.attr.cardViewStyle
) : androidx.cardview.widget.CardView(context, attrs, defStyleAttr) {

    init {
        // No default style resource here: only values from the XML or the theme's style count.
        val xml = context.obtainStyledAttributes(attrs, CardViewR.styleable.CardView, defStyleAttr, 0)
        if (!xml.hasValue(CardViewR.styleable.CardView_cardCornerRadius)) {
            radius = dp(DEFAULT_RADIUS_DP)
        }
        if (!xml.hasValue(CardViewR.styleable.CardView_cardElevation)) {
            cardElevation = dp(DEFAULT_ELEVATION_DP)
        }
        if (!xml.hasValue(CardViewR.styleable.CardView_cardPreventCornerOverlap)) {
            preventCornerOverlap = false
        }
        xml.recycle()
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private companion object {
        const val DEFAULT_RADIUS_DP = 12f
        const val DEFAULT_ELEVATION_DP = 2f
    }
}
