/*
 * Feeds a horizontal row of ShoppingCardBackground cards from Items that pair a ShopPromo, or null
 * for a placeholder, with its index. Each ShopHolder owns one ImageLoader target. bind clears the
 * card's image and starts a load into that target, and onViewRecycled cancels it, so a bitmap that
 * arrives late does not land on a card since rebound to another shop.
 */
package ru.quasano.money.shopslego.mainScreenShops.presentation.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shop.preview.ShopPromo
import common.extensions.setThrottledClick
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardBackground
import ru.quasano.money.images.loader.ImageLoader

/**
 * Shop cards of the main shopping screen. While the shops load, [showLoading] fills the row with
 * empty cards; a shop whose background colour cannot be parsed is reported to [onParseFail] and
 * shown without it.
 */
class ShopsLegoAdapter(
    private val onShopClick: (ShopPromo) -> Unit,
    private val onParseFail: (String) -> Unit
) : ListAdapter<ShopsLegoAdapter.Item, ShopsLegoAdapter.ShopHolder>(ItemCallback) {

    /**
     * One card: a shop, or a loading placeholder when [shop] is null.
     */
    data class Item(val shop: ShopPromo?, val position: Int)

    fun showShops(shops: List<ShopPromo>) {
        submitList(shops.mapIndexed { index, shop -> Item(shop, index) })
    }

    fun showLoading() {
        // Example: a LOADING_ITEMS_COUNT of 4 gives Item(null, 0) through Item(null, 3).
        submitList(List(LOADING_ITEMS_COUNT) { index -> Item(null, index) })
    }

    override fun getItemViewType(position: Int): Int {
        val type = if (getItem(position).shop == null) {
            ShopsViewItemType.ITEM_SHOP_LOADING
        } else {
            ShopsViewItemType.ITEM_SHOP_CONTENT
        }
        return type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHolder {
        return ShopHolder(ShoppingCardBackground(parent.context))
    }

    override fun onBindViewHolder(holder: ShopHolder, position: Int) {
        val shop = getItem(position).shop
        if (shop == null) {
            holder.bindLoading()
        } else {
            holder.bind(shop, onShopClick, onParseFail)
        }
    }

    override fun onViewRecycled(holder: ShopHolder) {
        holder.recycle()
    }

    class ShopHolder(private val card: ShoppingCardBackground) : RecyclerView.ViewHolder(card) {

        /**
         * Kept so that into() and cancel() receive the same target.
         */
        private val imageTarget = object : ImageLoader.ImageTarget {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                card.image = BitmapDrawable(card.resources, bitmap)
            }
        }

        fun bind(shop: ShopPromo, onShopClick: (ShopPromo) -> Unit, onParseFail: (String) -> Unit) {
            card.contentDescription = shop.title
            card.backroundColor = try {
                Color.parseColor(shop.backgroundColor)
            } catch (e: IllegalArgumentException) {
                onParseFail(shop.id)
                null
            }
            // The image is cleared first, so a recycled card does not show the previous shop's
            // image until the new bitmap arrives.
            card.image = null
            ImageLoader.getImageLoader(card.context).loadUrl(shop.imageUrl).into(imageTarget)
            card.setThrottledClick { onShopClick(shop) }
        }

        fun bindLoading() {
            card.contentDescription = null
            card.backroundColor = null
            card.image = null
            // Drops any listener left on this card from a shop bound to it earlier.
            card.setOnClickListener(null)
        }

        fun recycle() {
            ImageLoader.getImageLoader(card.context).cancel(imageTarget)
        }
    }

    private object ItemCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * Matching on position as well as id tells the id-less placeholders apart: Item(null, 2)
         * matches only the placeholder at index 2. A shop that moves to another index counts as a
         * different item. Replacing placeholders with shops removes and inserts rows, since a null
         * id never equals a shop's id.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
            oldItem.shop?.id == newItem.shop?.id && oldItem.position == newItem.position

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }

    private companion object {
        const val LOADING_ITEMS_COUNT = 4
    }
}
