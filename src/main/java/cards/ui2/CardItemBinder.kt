package cards.ui2

import app.cards.presentation.CardItem
import app.cards.presentation.InternalCardItem
import widget.holder.ItemDetailLargeHolder

/**
 * Interface for binding CardItem to ItemDetailLargeHolder.
 */
interface CardItemBinder {
    /**
     * Binds the CardItem to the provided ItemDetailLargeHolder.
     *
     * @param item The [InternalCardItem] to bind.
     * @param holder The [ItemDetailLargeHolder] to bind the item to.
     * @param onClickListener The click listener for the item.
     */
    fun bind(
        item: InternalCardItem,
        holder: ItemDetailLargeHolder,
        onClickListener: (CardItem) -> Unit
    )
}
