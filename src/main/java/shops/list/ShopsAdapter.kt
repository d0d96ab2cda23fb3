/*
 * Shows a RecyclerView list of ShopsItem rows as shop cards or loading placeholders, and diffs
 * list updates with ShopItemDiff's callback. getItemViewType maps each item to a ShopsViewItemType
 * ordinal. onCreateViewHolder turns that ordinal back into the enum and builds the matching card
 * view with equal margins. onBindViewHolder then fills shop cards with their colour and an
 * asynchronously loaded image. Card taps and some shop ids reach the caller through the
 * ItemClickListener passed to the constructor.
 */
package shops.list

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.extensions.parseColorOrNull
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.shopslego.mainScreenShops.presentation.adapter.ShopsViewItemType
import ru.quasano.money.shopslego.mainScreenShops.presentation.adapter.ShopsViewItemType.ITEM_SHOP_CONTENT
import ru.quasano.money.shopslego.mainScreenShops.presentation.adapter.ShopsViewItemType.ITEM_SHOP_LOADING
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardBackground
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardBasic

class ShopsAdapter constructor(private val onItemClick: ItemClickListener) :
    ListAdapter<ShopsItem, RecyclerView.ViewHolder>(ShopItemDiff.getItemCallback()) {

    interface ItemClickListener {
        fun onItemClicked(item: ShopsItem)
        fun onShopIdClicked(id: String)
    }

    abstract class BaseShopViewHolder constructor(private val view: View) :
        RecyclerView.ViewHolder(view)

    class ShopContentViewHolder(private val card: ShoppingCardBackground) :
        BaseShopViewHolder(card) {
        private fun onCardClick(
            clickListener: ItemClickListener,
            item: ShopsItem.ShopsContentItem,
            view: View,
        ) {
            clickListener.onItemClicked(item)
        }

        /**
         * Sets a new listener on each bind, so a recycled card reports the item it shows now.
         */
        fun bind(item: ShopsItem.ShopsContentItem, clickListener: ItemClickListener) {
            getCard().setOnClickListener { view -> onCardClick(clickListener, item, view) }
        }

        fun getCard() = card
    }

    class LoadingViewHolder(private val loadingView: ShoppingCardBasic) :
        BaseShopViewHolder(loadingView) {

        fun getLoadingView() = loadingView
    }

    /**
     * ShopsItem is sealed, so this when must cover every subtype. A new row kind needs an enum
     * value here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val items = getItem(position)

        val type = when (items) {
            is ShopsItem.ShopsContentItem -> ITEM_SHOP_CONTENT
            is ShopsItem.LoadingItem -> ITEM_SHOP_LOADING
        }

        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ShopContentViewHolder && item is ShopsItem.ShopsContentItem)

            holder.let {
                val card = it.getCard()

                val color = item.backgroundColor.parseColorOrNull()
                // The card is tagged with the item id before the image load starts, so the
                // callback can tell whether the holder was rebound to another item in the
                // meantime.
                card.tag = item.id

                if (color != null) {
                    card.backroundColor = color
                    ImageLoader.getImageLoader(card.context)
                        .loadUrl(item.imageUrl)
                        .into(object : ImageLoader.ImageTarget {
                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                // Drops a bitmap that arrives after the card was recycled for a
                                // different shop.
                                if (card.tag == item.id) {
                                    card.image = BitmapDrawable(card.resources, bitmap)
                                }
                            }
                        })
                } else {
                    // When the background colour string does not parse, no colour or image is set
                    // on the card, and the shop id is passed to onShopIdClicked during binding
                    // instead.
                    onItemClick.onShopIdClicked(item.id)
                }
                it.bind(item, onItemClick)
            } else if (holder is LoadingViewHolder && item is ShopsItem.LoadingItem) {
            holder.let {
                val loadingView = it.getLoadingView()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val context = parent.context
        // The same card margin is applied to all four sides of both view types.
        val margin = context.resources.getDimensionPixelSize(DimenRes2.cardMargin)

        // viewType is the enum ordinal from getItemViewType, so values() indexing returns the same
        // type.
        val vievHolder = when (ShopsViewItemType.values()[viewType]) {
            ITEM_SHOP_CONTENT -> {
                val view = ShoppingCardBackground(context)
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(margin, margin, margin, margin)
                view.setLayoutParams(params)
                ShopContentViewHolder(view)
            }

            ITEM_SHOP_LOADING -> {
                val view = ShoppingCardBasic(context)
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(margin, margin, margin, margin)
                view.setLayoutParams(params)
                LoadingViewHolder(view)
            }
        }
        return vievHolder
    }
}
