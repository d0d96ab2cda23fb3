/*
 * Shows a mixed list of currency account rows in a RecyclerView, one view type per item subtype.
 * Submitted lists are diffed with the item comparator. getItemViewType maps each item to a type
 * constant, onCreateViewHolder builds the matching widget and holder for that constant, and
 * onBindViewHolder casts the item back to the holder's type. Each bound row forwards taps to the
 * constructor callback.
 */
package app.allaccounts.currency

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.ListItemSubtitleShimmerView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeProgressView

class RenreMexAdapter(
    private val onItemClick: (CurrencyAccountItem) -> Unit
) : ListAdapter<CurrencyAccountItem, RecyclerView.ViewHolder>(CurrencyAccountItemComparator.create()) {

    /**
     * Opened rows use the currency's hash code as their id; every other row falls back to the base
     * adapter, which returns NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is OpenedCurrencyAccountItem -> item.currency.hashCode().toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * This `when` has no else only because the item class is sealed; a new subtype needs a branch
     * here, a new constant and a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is OpenedCurrencyAccountItem -> OPENED_ACCOUNT
            is ValidAccountItem -> VALID_ACCOUNT
            is ProgressCurrencyAccountItem -> PROGRESS_ACCOUNT
            is ErrorCurrencyAccountItem -> ERROR_ACCOUNT
            is ShimmerCurrencyAccountItem -> SHIMMER_ACCOUNT
        }
    }

    /**
     * The casts hold only while getItemViewType and onCreateViewHolder pair the same types; a
     * mismatch throws ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val accountItem = getItem(position)
        when (holder) {
            is OpenedCurrencyAccountViewHolder -> holder.bind(accountItem as OpenedCurrencyAccountItem)
            is ItemTagLargeViewHolder -> holder.bind(accountItem as ValidAccountItem)
            is ProgressCurrencyAccountViewHolder -> holder.bind(accountItem as ProgressCurrencyAccountItem)
            is ErrorCurrencyAccountViewHolder -> holder.bind(accountItem as ErrorCurrencyAccountItem)
            is ShimmerCurrencyAccountViewHolder -> holder.bind(accountItem as ShimmerCurrencyAccountItem)
        }
        // The listener is replaced on every bind, so a recycled view reports the item now at its
        // position, not one it showed earlier.
        holder.itemView.setOnClickListener { onItemClick(accountItem) }
    }

    /**
     * Inside `with`, `this` is the parent's context, which each widget constructor receives; an
     * unknown type constant throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(parent.context) {
            when (viewType) {
                OPENED_ACCOUNT -> OpenedCurrencyAccountViewHolder(ItemDetailLargeView(this))
                VALID_ACCOUNT -> ItemTagLargeViewHolder(ItemTagLargeView(this))
                PROGRESS_ACCOUNT -> ProgressCurrencyAccountViewHolder(ItemTagLargeProgressView(this))
                ERROR_ACCOUNT -> ErrorCurrencyAccountViewHolder(ItemIconLargeView(this))
                SHIMMER_ACCOUNT -> ShimmerCurrencyAccountViewHolder(ListItemSubtitleShimmerView(this))
                else -> throw IllegalArgumentException("ViewType $viewType is incorrect")
            }
        }

    /**
     * The values only need to be distinct, since RecyclerView pools and reuses holders by type.
     */
    companion object {
        private const val OPENED_ACCOUNT = 1
        private const val VALID_ACCOUNT = 2
        private const val PROGRESS_ACCOUNT = 3
        private const val ERROR_ACCOUNT = 4
        private const val SHIMMER_ACCOUNT = 5
    }
}
