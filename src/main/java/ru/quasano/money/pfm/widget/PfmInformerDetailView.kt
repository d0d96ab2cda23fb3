/*
 * Lays out two equal-width columns in a padded row, each a label over its value; setViewEntity
 * fills all four texts from one entity and tints only the two values with its colour.
 */
package ru.quasano.money.pfm.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import pfm.spending.viewentities.MelneRioInformerEntity
import ru.evtatia.sdk.gui.utils.extensions.dpToPx

/**
 * The spending card of a category: the previous period's spending and the typical spending, each
 * as a label over its value, the values in the category's colour.
 */
class PfmInformerDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PfmInformerDefaultView(context, attrs, defStyleAttr) {

    private val previousSpendingLabel = TextView(context)
    private val previousSpendingValue = TextView(context)
    private val typicalSpendingLabel = TextView(context)
    private val typicalSpendingValue = TextView(context)

    init {
        val padding = context.dpToPx(16)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
            // Width 0 with weight 1 on both columns splits the row's width evenly, whatever the
            // text lengths.
            addView(column(previousSpendingLabel, previousSpendingValue), LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(column(typicalSpendingLabel, typicalSpendingValue), LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Builds a new column on each call, holding the two views passed in, so each pair is wrapped
     * once.
     */
    private fun column(label: TextView, value: TextView): LinearLayout =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(label)
            addView(value)
        }

    /**
     * Can be called again for a new entity; each call overwrites every text and both colours.
     */
    fun setViewEntity(entity: MelneRioInformerEntity) {
        previousSpendingLabel.text = entity.previousSpendingLabel
        previousSpendingValue.text = entity.previousSpendingValue
        previousSpendingValue.setTextColor(entity.color)
        typicalSpendingLabel.text = entity.typicalSpendingLabel
        typicalSpendingValue.text = entity.typicalSpendingValue
        typicalSpendingValue.setTextColor(entity.color)
    }
}
