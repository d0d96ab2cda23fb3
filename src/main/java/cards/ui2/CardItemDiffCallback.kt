package cards.ui2

import androidx.recyclerview.widget.DiffUtil
import app.cards.presentation.CardItem
import app.cards.presentation.InternalCardItem

/**
 * An implementation of the DiffUtil.ItemCallback interface for [CardItem] objects.
 *
 * This callback is used to determine if two items in a RecyclerView have changed and should be updated.
 *
 * The [areItemsTheSame] method checks if two items are the same item based on their card identifiers.
 *
 * The [areContentsTheSame] method checks if two items have the same content by comparing their data.
 */
class CardItemDiffCallback : DiffUtil.ItemCallback<CardItem>() {

    /**
     * Check if two items are the same or not.
     *
     * @param oldItem The [CardItem] representing the old item in the data set.
     * @param newItem The [CardItem] representing the new item in the data set.
     * @return true if the items are the same, false otherwise.
     */
    private fun isSameItem(oldItem: CardItem, newItem: CardItem): Boolean {
        // Internal cards are matched by cardId, so a card whose fields changed is updated in place
        // rather than removed and re-added.
        return if (oldItem is InternalCardItem && newItem is InternalCardItem) {
            oldItem.cardId == newItem.cardId
        } else {
            // Other item kinds have no stable id, so identity falls back to full equality; any
            // change then looks like a new item.
            isContentEqual(oldItem, newItem)
        }
    }

    /**
     * Checks if the content of two [CardItem] objects is equal.
     *
     * @param oldItem The [CardItem] representing the old item in the data set.
     * @param newItem The [CardItem] representing the new item in the data set.
     * @return `true` if the content of the two items is equal, `false` otherwise.
     */
    private fun isContentEqual(oldItem: CardItem, newItem: CardItem): Boolean {
        // The type check comes before equality, so items of different types never compare equal
        // even if equals would allow it.
        return oldItem.type == newItem.type && oldItem == newItem
    }

    /**
     * Checks if two items in a list are the same.
     *
     * @param oldItem The [CardItem] representing the old item in the data set.
     * @param newItem The [CardItem] representing the new item in the data set.
     * @return `true` if the items are the same, `false` otherwise.
     */
    override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
        // Must be consistent with areContentsTheSame: DiffUtil calls that only for pairs this
        // returns true for.
        return isSameItem(oldItem, newItem)
    }

    /**
     * Checks if two [CardItem] objects have the same content.
     *
     * @param oldItem The [CardItem] representing the old item in the data set.
     * @param newItem The [CardItem] representing the new item in the data set.
     * @return `true` if the contents of the two items are the same, `false` otherwise.
     */
    override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
        // For internal cards this detects field changes between items already matched by cardId,
        // triggering a rebind.
        return isContentEqual(oldItem, newItem)
    }
}
