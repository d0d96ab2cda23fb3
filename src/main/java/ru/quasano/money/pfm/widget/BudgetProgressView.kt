/*
 * Builds the placeholder in code: a padded vertical column of three grey bars, placed in a
 * ShimmerLayout that spans the card's width.
 */
package ru.quasano.money.pfm.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import resources.IdRes2
import ru.evtatia.sdk.gui.utils.extensions.dpToPx
import ru.evtatia.sdk.gui.widget.ShimmerLayout

/**
 * The loading stand-in of a budget card: grey bars in the places of the title, amount and
 * progress bar inside a shimmer, which its list starts while the budgets load.
 */
class BudgetProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PfmInformerDefaultView(context, attrs, defStyleAttr) {

    init {
        val padding = context.dpToPx(16)
        val bars = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // The title and value bars get fixed widths converted from dp; MATCH_PARENT is a flag
            // rather than a size, so it is passed unconverted and the last bar stands in for the
            // progress bar at full width.
            listOf(PLACEHOLDER_TITLE_WIDTH_DP, PLACEHOLDER_VALUE_WIDTH_DP, LayoutParams.MATCH_PARENT).forEach { width ->
                addView(
                    View(context).apply { setBackgroundColor(Color.LTGRAY) },
                    LinearLayout.LayoutParams(
                        if (width == LayoutParams.MATCH_PARENT) width else context.dpToPx(width),
                        context.dpToPx(PLACEHOLDER_HEIGHT_DP)
                    ).apply { bottomMargin = context.dpToPx(PLACEHOLDER_GAP_DP) }
                )
            }
        }
        val shimmer = ShimmerLayout(context).apply {
            // The id is what lets code outside this view look the shimmer up.
            id = IdRes2.shimmerLayout
            addView(bars, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        addView(shimmer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private companion object {
        /**
         * All four sizes are dp and become pixels only where the bars are laid out.
         */
        const val PLACEHOLDER_TITLE_WIDTH_DP = 120
        const val PLACEHOLDER_VALUE_WIDTH_DP = 80
        const val PLACEHOLDER_HEIGHT_DP = 12
        const val PLACEHOLDER_GAP_DP = 8
    }
}
