/*
 * Binds a bonus header row: the direction picks the title, the value color and the value format,
 * and a long press sends the raw value to handleAction for copying.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import android.widget.TextView
import app.operation.model.CopyAction
import app.operation.model.DetailsHeaderBonusItem
import app.operation.model.OperationDetailsAction
import io.you.money.R
import ru.evtatia.sdk.gui.utils.extensions.e

internal class BonusViewHolder(
    private val view: View,
    private val handleAction: (OperationDetailsAction) -> Unit
) : DetailsBaseViewHolder<DetailsHeaderBonusItem>(view) {

    private val titleView = view.findViewById<TextView>(R.id.title)
    private val valueView = view.findViewById<TextView>(R.id.value)
    /**
     * Read at construction, before any bind tints the view, so a reused holder can go back to the
     * layout's own colors.
     */
    private val defaultValueColors = valueView.textColors

    fun bind(item: DetailsHeaderBonusItem) {
        if (item.direction == BonusItemDirectionType.INCOMING) {
            titleView.text = view.context.getString(R.string.result_screen_header_earned_bonuses)
            valueView.setTextColor(view.context.e(R.attr.colorTint))
            // Only incoming values go through the mask, but a long press still copies the unmasked
            // item.value.
            valueView.text = view.context.getString(R.string.result_screen_header_earned_bonuses_value_mask, item.value)
        } else {
            titleView.text = view.context.getString(R.string.result_screen_header_spent_bonuses)
            // The spent branch restores the value's original text color.
            valueView.setTextColor(defaultValueColors)
            valueView.text = item.value
        }
        itemView.setOnLongClickListener {
            handleAction(CopyAction(item.value))
            // Returning true marks the long press as consumed.
            true
        }
    }

}
