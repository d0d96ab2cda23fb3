/*
 * Module-internal: fills a square-icon action row with a Sng bank card item's title and passes
 * that item to onClick when it is tapped.
 */
package recipient.ui

import adapter.ItemViewHolder.ViewItemMarker
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView

internal class SngBankCardViewHolder(
        val view: ItemActionSquareIconView,
        private val onClick: ((ViewItem) -> Unit)
) : ItemViewHolder<RecipientSngBankCardViewItem>(view), ViewItemMarker {

    fun bind(item: RecipientSngBankCardViewItem) {
        with(view) {
                title = item.title
                // Enabled only when the item is available.
                isEnabled = item.isAvailable
                setOnClickListener { onClick(item) }
        }
    }
}
