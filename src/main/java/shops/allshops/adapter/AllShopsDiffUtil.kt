/*
 * Tells ListAdapter how to match and compare AllShopsItem entries between an old and a new list.
 * Content items are the same entry when their ids match, and unchanged only when they are equal as
 * a whole; every other pairing, including loading items and mixed kinds, falls back to equals for
 * both checks.
 */
package shops.allshops.adapter

import androidx.recyclerview.widget.DiffUtil

internal object AllShopsDiffUtil {
    val diffCallback = ShopItemDiffCallback()

    internal class ShopItemDiffCallback : DiffUtil.ItemCallback<AllShopsItem>() {
        // Example: a content item with id "a" whose other fields change is matched by id, so it is
        // updated in place instead of being removed and inserted.
        override fun areItemsTheSame(oldItem: AllShopsItem, newItem: AllShopsItem): Boolean {
            return when {
                oldItem is AllShopsItem.ShopContent && newItem is AllShopsItem.ShopContent -> {
                    oldItem.id == newItem.id
                }
                oldItem is AllShopsItem.ShopLoading && newItem is AllShopsItem.ShopLoading -> {
                    (oldItem) == (newItem)
                }
                else -> {
                    oldItem == newItem
                }
            }
        }

        // Contents are compared by equals, so an item whose title changes while its id stays the
        // same is rebound.
        override fun areContentsTheSame(oldItem: AllShopsItem, newItem: AllShopsItem): Boolean {
            return when {
                oldItem is AllShopsItem.ShopContent && newItem is AllShopsItem.ShopContent -> {
                    oldItem == newItem
                }
                oldItem is AllShopsItem.ShopLoading && newItem is AllShopsItem.ShopLoading -> {
                    (oldItem) == (newItem)
                }
                else -> {
                    oldItem == newItem
                }
            }
        }
    }
}
