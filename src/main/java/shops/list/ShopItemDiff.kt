package shops.list

import androidx.recyclerview.widget.DiffUtil

object ShopItemDiff {
    private val itemCallback = ItemDiffCallback()

    class ItemDiffCallback : DiffUtil.ItemCallback<ShopsItem>() {

        // Shop items are the same when their ids match. Contents are then compared by full
        // equality, and LoadingItem, a single object, equals itself.
        override fun areItemsTheSame(oldItem: ShopsItem, newItem: ShopsItem): Boolean {
            return if (oldItem is ShopsItem.ShopsContentItem && newItem is ShopsItem.ShopsContentItem) {
                oldItem.id == newItem.id
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: ShopsItem, newItem: ShopsItem): Boolean {

            return if (oldItem is ShopsItem.ShopsContentItem && newItem is ShopsItem.ShopsContentItem) {
                oldItem == newItem
            } else if (oldItem is ShopsItem.LoadingItem && newItem is ShopsItem.LoadingItem) {
                oldItem == newItem
            } else {
                false
            }
        }
    }

    fun getItemCallback(): ItemDiffCallback {
        return itemCallback
    }
}
