/*
 * Works like the primary button holder, but with a SecondaryButtonView. Bind sets the item title
 * as the text, and a click forwards the item's action unchanged to the handler given at
 * construction.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import adapter.ItemViewHolder.ViewItemMarker
import app.operation.model.OperationActionItem
import app.operation.model.OperationDetailsAction
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView

@Suppress("CanBeParameter")
class SecondaryButtonViewHolder(
    private val view: SecondaryButtonView,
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
