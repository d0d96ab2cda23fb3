/*
 * Binds a card-to-card item to a square icon action view and passes the bound item back on each
 * click.
 */
package recipient.ui

import adapter.ItemViewHolder.ViewItemMarker
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView

class ItemActionViewHolder(
    val view: ItemActionSquareIconView,
    private val onClick: (ViewItem) -> Unit
) : ItemViewHolder<RecipientCardToCardViewItem>(view), ViewItemMarker {

    fun bind(item: RecipientCardToCardViewItem) {
        view.setTitle(item.title)
        view.isEnabled = item.isAvailable
        // Each bind replaces the listener, so a recycled view reports only the item it was last
        // bound to.
        view.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
