/*
 * Wraps each ShopPreview in an Item and, when another page exists, appends an Item with no shop as
 * the loading row. Both kinds use the same ListItemView, so the row type only keeps recycled views
 * of each kind apart. ShopHolder.bind shows the title and sets or clears the click listener.
 */
package ru.quasano.money.shopslego.allShops.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shop.preview.ShopPreview
import common.extensions.setThrottledClick
import ru.evtatia.sdk.gui.widgetV2.list.ListItemView

/**
 * Rows of the all-shops list, one per shop, with a loading row at the end while a next page can
 * still be requested.
 */
class AllShopsAdapter(
    private val onShopClick: (ShopPreview) -> Unit
) : ListAdapter<AllShopsAdapter.Item, AllShopsAdapter.ShopHolder>(ItemCallback) {

    /**
     * One row: a shop, or the loading row when [shop] is null.
     */
    data class Item(val shop: ShopPreview?)

    fun showShops(shops: List<ShopPreview>, hasNextPage: Boolean) {
        val items = shops.map { Item(it) }
        /**
         * Example: 3 shops with hasNextPage give 4 items, and the last of them is Item(null).
         */
        submitList(if (hasNextPage) items + Item(null) else items)
    }

    override fun getItemViewType(position: Int): Int {
        val type = if (getItem(position).shop == null) {
            AllShopsViewItemType.ITEM_SHOP_LOADING
        } else {
            AllShopsViewItemType.ITEM_SHOP_CONTENT
        }
        return type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHolder {
        return ShopHolder(
            ListItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun onBindViewHolder(holder: ShopHolder, position: Int) {
        holder.bind(getItem(position).shop, onShopClick)
    }

    class ShopHolder(private val view: ListItemView) : RecyclerView.ViewHolder(view) {

        fun bind(shop: ShopPreview?, onShopClick: (ShopPreview) -> Unit) {
            view.title = shop?.title
            if (shop == null) {
                // A recycled shop view keeps its old listener unless it is cleared, and the
                // loading row must not open anything.
                view.setOnClickListener(null)
            } else {
                view.setThrottledClick { onShopClick(shop) }
            }
        }
    }

    private object ItemCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * Rows match by shop id. The loading row has a null id, so an old and a new loading row
         * count as the same item.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
            oldItem.shop?.id == newItem.shop?.id

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}
