/*
 * Shows a RecyclerView list of shopping entries (article cards, link cards, date headlines,
 * loading placeholders and progress spinners) built from ListItem values that
 * FavoritesDiffCallback diffs. getItemViewType maps each ListItem subtype to a ShopArticleItemType
 * ordinal, onCreateViewHolder turns that ordinal back into a view and holder, and onBindViewHolder
 * binds only when holder and item types match. Partial binds with a payload refresh just the
 * bookmark state of article cards. Article cards load their picture through ImageLoader and cancel
 * that request when recycled.
 */
package ru.quasano.money.shopping.category.presentation.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import articles.OnAdvertArticleClick
import articles.OnArticleSelect
import articles.OnArticleWishListNotify
import app.favorites2.FavoritesDiffCallback
import app.promo2.Callback
import content.state.ListItem
import resources.R

import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.shopping.presentation.ShopArticleItemType
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardBookmarkCompact
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardMedium

class ShopArticleAdapter(
    private val selectItem: OnArticleSelect? = null,
    private val wishListFlagClickListener: OnArticleWishListNotify? = null,
    private val advertClickListener: OnAdvertArticleClick? = null
) : ListAdapter<ListItem, ShopArticleAdapter.ShopArticleHolder>(FavoritesDiffCallback()) {

    /**
     * The id is the position itself, so an item's id shifts whenever entries are inserted or
     * removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A Spacer gets the ITEM_PROGRESS type, so it is shown by a ProgressHolder, and no branch in
     * onBindViewHolder binds it.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ListItem.ArticleItem -> ShopArticleItemType.ITEM_ARTICLE_CONTENT.ordinal
        is ListItem.ArticleLinkItem -> ShopArticleItemType.ITEM_ARTICLE_LINK.ordinal
        is ListItem.ViewDateItem -> ShopArticleItemType.ITEM_ARTICLE_DATE.ordinal
        is ListItem.LoadingItem -> ShopArticleItemType.ITEM_ARTICLE_LOADING.ordinal
        is ListItem.Spacer -> ShopArticleItemType.ITEM_PROGRESS.ordinal
    }

    override fun onBindViewHolder(holder: ShopArticleHolder, position: Int) {
        val item = getItem(position)
        // The when has no else, so a ProgressHolder, or any holder whose item has a different
        // subtype, is left as it is.
        when {
            holder is ArticleHolder && item is ListItem.ArticleItem -> holder.bind(
                item,
                selectItem,
                wishListFlagClickListener,
                advertClickListener
            )
            holder is ArticleLinkHolder && item is ListItem.ArticleLinkItem -> holder.bind(
                item,
                selectItem,
                wishListFlagClickListener,
                advertClickListener
            )
            holder is DateHolder && item is ListItem.ViewDateItem -> holder.bind(item)
            holder is LoadingHolder && item is ListItem.LoadingItem -> holder.bind(item)
        }
    }

    override fun onBindViewHolder(holder: ShopArticleHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the base call runs the two-argument onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked. For example, a payload list of
            // ["UPDATE_FAVORITES_PAYLOAD"] on an article row only refreshes the bookmark. Any
            // other payload, or any other holder, gets no rebind at all.
            if (payloads[0] == "UPDATE_FAVORITES_PAYLOAD"
                && holder is ArticleHolder
                && getItem(position) is ListItem.ArticleItem
            ) {
                holder.updateBookmark(
                    getItem(position) as ListItem.ArticleItem,
                    wishListFlagClickListener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopArticleHolder {
        val context = parent.context
        // viewType is always an ordinal produced by getItemViewType. Any other number would make
        // the array lookup throw.
        return when (ShopArticleItemType.values()[viewType]) {
            ShopArticleItemType.ITEM_ARTICLE_CONTENT -> ArticleHolder(ShoppingCardMedium(context))
            ShopArticleItemType.ITEM_ARTICLE_LINK -> ArticleLinkHolder(ShoppingCardMedium(context))
            ShopArticleItemType.ITEM_ARTICLE_LOADING -> LoadingHolder(ShoppingCardBookmarkCompact(context))
            ShopArticleItemType.ITEM_PROGRESS -> ProgressHolder(ProgressBar(context))
            // The headline is built without a parent, so it is given layout params here: full
            // width, wrapped height.
            ShopArticleItemType.ITEM_ARTICLE_DATE -> DateHolder(HeadlinePrimaryLargeView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }
    }

    override fun onViewRecycled(holder: ShopArticleHolder) {
        super.onViewRecycled(holder)
        // Only article cards start image loads, so only they need their pending request cancelled.
        if (holder is ArticleHolder) {
            holder.unbind()
        }
    }

    /**
     * A common base type lets the adapter be typed over every holder kind.
     */
    abstract class ShopArticleHolder(private val view: View) : RecyclerView.ViewHolder(view)

    class DateHolder(val view: HeadlinePrimaryLargeView) : ShopArticleHolder(view) {
        fun bind(item: ListItem.ViewDateItem) {
            view.text = item.date
        }
    }

    class ArticleHolder(val view: ShoppingCardMedium) : ShopArticleHolder(view), Callback {

        /**
         * One target per holder lets unbind cancel the request by the same object that bind passed
         * to into.
         */
        private val imageTarget = object : ImageLoader.ImageTarget {
            override fun onBitmapLoaded(bitmap: Bitmap) {
                view.image = BitmapDrawable(view.resources, bitmap)
            }
        }

        fun bind(
            item: ListItem.ArticleItem,
            selectItem: OnArticleSelect?,
            wishListFlagClickListener: OnArticleWishListNotify?,
            advertClickListener: OnAdvertArticleClick?
        ) {
            // Every visible field is reset because cards are reused. Setting image to null clears
            // the previous article's bitmap until the new one arrives.
            view.apply {
                isPercentVisible = item.isDiscountEnabled
                isOfferVisible = item.isOfferEnabled
                isCreditVisible = item.isInstallmentEnabled
                isEnabled = item.isAvailable
                isBookmarkEnabled = item.isBookmarkEnabled
                setBookmarkVisible(item.isBookmarkVisible)
                title = item.title
                value = item.price
                isLink = false
                image = null
                updateWishListListener(item, wishListFlagClickListener)
                setOnClickListener { selectItem?.onSelect(item) }
                // Article cards report their id and a null shop id. Link cards do the reverse.
                advertisingListener = { advertClickListener?.onAdvertClick(item.id, null) }
                advertisingText = if (item.isCommercial) view.context.getString(R.string.advert_badge_text) else null
                ImageLoader.getImageLoader(context)
                    .loadUrl(item.imageUrl)
                    .into(imageTarget)
            }
        }

        fun unbind() {
            ImageLoader.getImageLoader(view.context).cancel(imageTarget)
        }

        /**
         * Touches only the bookmark flag and its listener, leaving title, price and image as
         * bound.
         */
        fun updateBookmark(item: ListItem.ArticleItem, wishListFlagClickListener: OnArticleWishListNotify?) {
            view.isBookmarkEnabled = item.isBookmarkEnabled
            updateWishListListener(item, wishListFlagClickListener)
        }

        /**
         * Trace of the result: with isAvailableChangeWishlist true, the listener is set. With it
         * false and isBookmarkEnabled true, the listener is cleared. With both false, the card's
         * flag (just copied from the item) is also false, so the listener is attached after all.
         */
        private fun updateWishListListener(item: ListItem.ArticleItem, wishListFlagClickListener: OnArticleWishListNotify?) {
            view.apply {
                bookmarkListener = if (item.isAvailableChangeWishlist) {
                    { _ -> wishListFlagClickListener?.onWishListFlagClick(item.id, item.wishlistItemId) }
                } else null
                // Attach the listener anyway when neither the item nor the card has the bookmark enabled
                if (!item.isBookmarkEnabled && !item.isAvailableChangeWishlist && !isBookmarkEnabled) {
                    bookmarkListener = { _ -> wishListFlagClickListener?.onWishListFlagClick(item.id, item.wishlistItemId) }
                }
            }
        }
    }

    /**
     * Link cards load no image, so this holder needs no unbind. Their value line shows fixed link
     * text instead of a price.
     */
    class ArticleLinkHolder(val view: ShoppingCardMedium) : ShopArticleHolder(view), Callback {
        fun bind(
            item: ListItem.ArticleLinkItem,
            selectItem: OnArticleSelect?,
            wishListFlagClickListener: OnArticleWishListNotify?,
            advertClickListener: OnAdvertArticleClick?
        ) {
            view.apply {
                title = item.title
                isLink = true
                value = view.context.getString(R.string.shopping_ui_widget_article_link)
                setBookmarkVisible(item.isBookmarkVisible)
                isBookmarkEnabled = item.isBookmarkEnabled
                setOnClickListener { selectItem?.onSelect(item) }
                // The listener is set only when the item allows a wishlist change and cleared
                // otherwise, so a recycled link card drops whatever listener it had before.
                bookmarkListener = if (item.isAvailableChangeWishlist) {
                    { _ -> wishListFlagClickListener?.onWishListFlagClick(null, item.wishlistItemId) }
                } else null
                // A link has no article id, so the advert click passes null for it and the shop id
                // in its place.
                advertisingListener = { advertClickListener?.onAdvertClick(null, item.shopId) }
                advertisingText = if (item.isCommercial) view.context.getString(R.string.advert_badge_text) else null
            }
        }
    }

    /**
     * A placeholder only mirrors whether the bookmark should be visible.
     */
    class LoadingHolder(val view: ShoppingCardBookmarkCompact) : ShopArticleHolder(view), Callback {
        fun bind(item: ListItem.LoadingItem) {
            view.setBookmarkVisible(item.isBookmarkVisible)
        }
    }

    /**
     * Shows an indeterminate spinner and binds no data.
     */
    class ProgressHolder(private val view: ProgressBar) : ShopArticleHolder(view)
}
