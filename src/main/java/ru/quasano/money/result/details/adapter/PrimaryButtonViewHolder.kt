/*
 * Shows an OperationActionItem as a primary button. Bind uses the item title as the button text
 * and sets a click listener that passes the item's own action, unchanged, to the handler given at
 * construction.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import adapter.ItemViewHolder.ViewItemMarker
import app.operation.model.OperationActionItem
import app.operation.model.OperationDetailsAction
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

@Suppress("CanBeParameter")
class PrimaryButtonViewHolder(
    private val view: PrimaryButtonView,
    private val handleAction: (OperationDetailsAction) -> Unit
) : DetailsBaseViewHolder<OperationActionItem>(view), ViewItemMarker {

    fun bind(item: OperationActionItem) {
        view.apply {
            setText(item.title)
            setOnClickListener { view -> onClick(item, view) }
        }
    }

    private fun onClick(item: OperationActionItem, view: View) {
        handleAction(item.action)
    }
}
