/*
 * Fills a square-icon action row with a wallet-to-card item's title and passes that item to
 * onClick when it is tapped.
 */
package recipient.ui

import adapter.ItemViewHolder.ViewItemMarker
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView

class WalletToCardViewHolder(
        val view: ItemActionSquareIconView,
        private val onClick: ((ViewItem) -> Unit)
) : ItemViewHolder<RecipientWalletToCardViewItem>(view), ViewItemMarker {

    fun bind(item: RecipientWalletToCardViewItem) {
        with(view) {
                title = item.title
                // The enabled state follows the item's isAvailable flag.
                isEnabled = item.isAvailable
                setOnClickListener { onClick(item) }
        }
    }
}
