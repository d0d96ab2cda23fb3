package shops.list

import androidx.recyclerview.widget.DiffUtil

object ShopItemDiff {
    private val itemCallback = ItemDiffCallback()

    class ItemDiffCallback : DiffUtil.ItemCallback<ShopsItem>() {

        // Items are the same only when fully equal. Contents are then compared by id for shop
        // items, and LoadingItem, a single object, equals itself.
        override fun areItemsTheSame(oldItem: ShopsItem, newItem: ShopsItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ShopsItem, newItem: ShopsItem): Boolean {

            return if (oldItem is ShopsItem.ShopsContentItem && newItem is ShopsItem.ShopsContentItem) {
                oldItem.id == newItem.id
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
