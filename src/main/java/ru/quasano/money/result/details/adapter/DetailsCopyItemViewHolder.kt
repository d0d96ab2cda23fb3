/*
 * Shows an operation detail's title and value in an ItemDataView. On a long press it passes a
 * CopyAction holding that value to the handler given at construction. The divider's start inset is
 * the ym_spaceM dimension in pixels.
 */
package ru.quasano.money.result.details.adapter

import android.view.View
import adapter.ItemViewHolder.DividerItem
import io.you.money.R
import app.operation.model.CopyAction
import app.operation.model.OperationDetailItem
import app.operation.model.OperationDetailsAction
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView

@Suppress("CanBeParameter")
class DetailsCopyItemViewHolder(
    private val view: ItemDataView,
    private val handleAction: (OperationDetailsAction) -> Unit
) : DetailsBaseViewHolder<OperationDetailItem>(view), DividerItem {

    override fun startPaddingDivider(): Int {
        return view.resources.getDimensionPixelSize(R.dimen.ym_spaceM)
    }

    fun bind(item: OperationDetailItem) {
        view.apply {
            setTitle(item.title)
            setValue(item.value)
            // The listener is set again on every bind, so a reused view copies the value of the
            // item bound last, not an earlier one.
            setOnLongClickListener { view -> onLongClick(item, view) }
        }
    }

    private fun onLongClick(item: OperationDetailItem, view: View): Boolean {
        handleAction(CopyAction(item.value))
        // Returning true consumes the long press, so the view does no further handling of it.
        return true
    }
}
