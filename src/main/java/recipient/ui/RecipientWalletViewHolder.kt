package recipient.ui

import adapter.ItemViewHolder.ViewItemMarker
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView

/**
 * Shows a wallet recipient option with its title and enables it only when the item is available.
 */
class RecipientWalletViewHolder(
    val view: ItemActionSquareIconView,
    private val onClick: (ViewItem) -> Unit
) : ItemViewHolder<RecipientWalletViewItem>(view), ViewItemMarker {

    fun bind(item: RecipientWalletViewItem) {
        view.setTitle(item.title)
        view.isEnabled = item.isAvailable
        // Each click sends this exact item to the callback, and a later bind overrides the
        // listener.
        view.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
