/*
 * Works like the copy row, but for OperationDetailOperationIdentifierItem. The title and value go
 * into the ItemDataView, and a long press hands a CopyAction with the value to the handler.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import adapter.ItemViewHolder.DividerItem
import io.you.money.R
import app.operation.model.CopyAction
import app.operation.model.OperationDetailOperationIdentifierItem
import app.operation.model.OperationDetailsAction
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView

@Suppress("CanBeParameter")
class DetailsItemViewHolder(
    private val view: ItemDataView,
    private val handleAction: (OperationDetailsAction) -> Unit
) : DetailsBaseViewHolder<OperationDetailOperationIdentifierItem>(view), DividerItem {

    override fun startPaddingDivider(): Int {
        return view.resources.getDimensionPixelSize(R.dimen.ym_spaceM)
    }

    fun bind(item: OperationDetailOperationIdentifierItem) {
        view.apply {
            setTitle(item.title)
            setValue(item.value)
            // Set again on each bind, so a recycled view captures the item it currently shows
            // rather than an earlier one.
            setOnLongClickListener { view -> onLongClick(item, view) }
        }
    }

    private fun onLongClick(item: OperationDetailOperationIdentifierItem, view: View): Boolean {
        handleAction(CopyAction(item.value))
        return true
    }
}
