package recipient.ui

import adapter.ViewHolderMarkers
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionSquareIconView

/**
 * Binds only title and enabled state; iconId and isSelected on the item go unused here.
 */
internal class SngBankCardViewHolder(
        override val view: ItemActionSquareIconView,
        private val onClick: ((ViewItem) -> Unit)
) : ItemViewHolder<RecipientSngBankCardViewItem>(view), ViewHolderMarkers.ViewItemMarker {

    override fun bind(item: RecipientSngBankCardViewItem) {
        with(view) {
                title = item.title
                // Written on every bind because recycled views keep their last enabled state.
                isEnabled = item.isAvailable
                setOnClickListener { onClick(item) }
        }
    }
}
