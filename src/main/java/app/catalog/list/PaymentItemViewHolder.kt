/*
 * Wraps one ItemVectorPrimaryActionView row; binding copies only the item's title into the view
 * and leaves its other properties as they were.
 */
package app.catalog.list

import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorPrimaryActionView

class PaymentItemViewHolder(view: ItemVectorPrimaryActionView) : RecyclerView.ViewHolder(view) {
    private val actionView = view

    fun bind(item: CatalogPaymentItem) {
        actionView.title = item.title
    }
}
