/*
 * Builds two equal columns of grey bars, each a label bar over a value bar, inside a shimmer kept
 * as a field so onAttachedToWindow can reach it again.
 */
package ru.quasano.money.pfm.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.evtatia.sdk.gui.utils.extensions.dpToPx
import ru.evtatia.sdk.gui.widget.ShimmerLayout

/**
 * The loading stand-in of a category's spending card: grey bars in the places of the two labels
 * and values, inside a shimmer that runs while the view is attached.
 */
class SpendingShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PfmInformerDefaultView(context, attrs, defStyleAttr) {

    private val shimmer = ShimmerLayout(context)

    init {
        val padding = context.dpToPx(16)
        val columns = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
            // COLUMN_COUNT columns of width 0 and weight 1 share the row evenly.
            repeat(COLUMN_COUNT) {
                addView(column(), LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        shimmer.addView(columns, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(shimmer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Builds a fresh column on each call: a 100 dp label bar over a 64 dp value bar, each 12 dp
     * high with 8 dp below it.
     */
    private fun column(): LinearLayout =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(PLACEHOLDER_LABEL_WIDTH_DP, PLACEHOLDER_VALUE_WIDTH_DP).forEach { width ->
                addView(
                    View(context).apply { setBackgroundColor(Color.LTGRAY) },
                    LinearLayout.LayoutParams(context.dpToPx(width), context.dpToPx(PLACEHOLDER_HEIGHT_DP))
                        .apply { bottomMargin = context.dpToPx(PLACEHOLDER_GAP_DP) }
                )
            }
        }

    /**
     * Runs on every attach, after the superclass has done its own attach handling, so taking the
     * view off screen and back repeats the call.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmer.n()
    }

    private companion object {
        /**
         * Bar sizes are dp and become pixels only where the bars are built.
         */
        const val COLUMN_COUNT = 2
        const val PLACEHOLDER_LABEL_WIDTH_DP = 100
        const val PLACEHOLDER_VALUE_WIDTH_DP = 64
        const val PLACEHOLDER_HEIGHT_DP = 12
        const val PLACEHOLDER_GAP_DP = 8
    }
}
