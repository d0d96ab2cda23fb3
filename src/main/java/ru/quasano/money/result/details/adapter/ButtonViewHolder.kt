/*
 * Binds a labeled action button; a tap reports RetryAction to handleAction.
 */
package ru.quasano.money.result.details.adapter

import app.operation.model.ActionButtonItem
import app.operation.model.OperationDetailsAction
import app.operation.model.RetryAction
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

internal class ButtonViewHolder(
        private val view: PrimaryButtonView,
        private val handleAction: (OperationDetailsAction) -> Unit,
) : DetailsBaseViewHolder<ActionButtonItem>(view) {

    fun bind(item: ActionButtonItem) {
        view.text = item.text
        // The listener ignores the item, so every bound button sends the same action.
        itemView.setOnClickListener {
            handleAction(RetryAction)
        }
    }
}
