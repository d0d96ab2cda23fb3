package recipient.ui

import adapter.ViewHolderMarkers
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView

/**
 * Binds title and availability; iconId, description and isSelected go unused here.
 */
class WalletToCardViewHolder(
        override val view: ItemActionSquareIconView,
        private val onClick: ((ViewItem) -> Unit)
) : ItemViewHolder<RecipientWalletToCardViewItem>(view), ViewHolderMarkers.ViewItemMarker {

    override fun bind(item: RecipientWalletToCardViewItem) {
        with(view) {
                title = item.title
                // Assigned on every bind so a reused view does not keep stale enabled state.
                isEnabled = item.isAvailable
                setOnClickListener { onClick(item) }
        }
    }
}
