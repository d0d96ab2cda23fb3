/*
 * Shows shop rows and loading placeholders in a RecyclerView, with ListAdapter diffing each
 * submitted list through AllShopsDiffUtil.diffCallback. getItemViewType turns an item's kind into
 * an AllShopsViewItemType ordinal, and onCreateViewHolder turns that ordinal back into an entry to
 * build either a square detail view or a full-width ProgressBar. onBindViewHolder fills content
 * rows, and a click on a content row passes its bound item to the ItemClickListener given to the
 * constructor.
 */
package shops.allshops.adapter

import adapter.ItemViewHolder.ViewItemMarker
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.shopslego.allShops.presentation.adapter.AllShopsViewItemType
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageSquareDetailView

class AllShopsAdapter(private val onItemClick: ItemClickListener) :
    ListAdapter<AllShopsItem, RecyclerView.ViewHolder>(AllShopsDiffUtil.diffCallback) {

    /**
     * The returned ordinal must be the index that onCreateViewHolder looks up; for example, a
     * ShopLoading item gives ITEM_SHOP_LOADING.ordinal and so gets a ProgressBar holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is AllShopsItem.ShopContent -> AllShopsViewItemType.ITEM_SHOP_CONTENT.ordinal
            is AllShopsItem.ShopLoading -> AllShopsViewItemType.ITEM_SHOP_LOADING.ordinal
        }
    }

    /**
     * A row is bound only when the holder and item kinds agree; each bind sets the title and a new
     * click handler, so a recycled row reports the item now at its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ShopContentViewHolder && item is AllShopsItem.ShopContent) {
            holder.contentView.apply {
                setTitle(item.title)
                holder.bindItem(item, onItemClick)
            }
        } else if (holder is ShopLoadingViewHolder && item is AllShopsItem.ShopLoading) {
            holder.progressBar
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return with(parent.context) {
            // A viewType that is not a valid ordinal throws here instead of building a holder.
            when (AllShopsViewItemType.values()[viewType]) {
                AllShopsViewItemType.ITEM_SHOP_CONTENT -> {
                    ShopContentViewHolder(ItemImageSquareDetailView(this))
                }
                AllShopsViewItemType.ITEM_SHOP_LOADING -> {
                    ShopLoadingViewHolder(ProgressBar(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    })
                }
            }
        }
    }

    abstract class BaseShopViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView)

    class ShopContentViewHolder(internal val contentView: ItemImageSquareDetailView) :
        BaseShopViewHolder(contentView), ViewItemMarker {

        fun bindItem(item: AllShopsItem.ShopContent, clickListener: ItemClickListener) {
            // setOnClickListener replaces any earlier listener, so rebinding a recycled row never
            // stacks handlers.
            contentView.setOnClickListener { view -> notifyItemClicked(clickListener, item, view) }
        }

        private fun notifyItemClicked(
            clickListener: ItemClickListener,
            item: AllShopsItem.ShopContent,
            view: View,
        ) {
            clickListener.onItemClicked(item)
        }
    }

    class ShopLoadingViewHolder(internal val progressBar: ProgressBar) :
        BaseShopViewHolder(progressBar)

    interface ItemClickListener {
        fun onItemClicked(item: AllShopsItem)
    }
}
