/*
 * Shows account currency rows in a RecyclerView, where each item's view type picks its holder.
 * SELECTED and AVAILABLE rows inflate the same layout and differ only in their trailing icon.
 * OPENED rows use a detail view built in code, and separators are inflated but never bound.
 * AccountItemDiffCallback drives the updates, and taps on selected or available rows reach
 * itemClick with that row's item.
 */
package alvenex.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import app.accounts.currency.AccountListItem
import app.accounts.currency.CurrencyViewDataModel
import valrinia.DimenResources
import valrinia.DrawableResources
import valrinia.LayoutIds
import valrinia.ViewIdResources
import ru.quasano.money.cards.order.multiCurrency.alveNex.domain.AccountsViewType
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

/**
 * itemClick receives the bound currency item; only selected and available rows set a listener, so
 * opened rows never call it.
 */
class AccountsListAdapter(private val itemClick: (AccountListItem.CurrencyItem) -> Unit) :
    ListAdapter<AccountListItem, AccountsListAdapter.BaseAccountViewHolder>(AccountItemDiffCallback()) {

    /**
     * Both click handlers forward the item unchanged to itemClick.
     */
    private fun onSelectedItemClick(accountListItem: AccountListItem.CurrencyItem, view: View) {
        itemClick(accountListItem)
    }

    private fun onAvailableItemClick(accountListItem: AccountListItem.CurrencyItem, view: View) {
        itemClick(accountListItem)
    }

    /**
     * Returns the enum ordinal, which onCreateViewHolder maps back through
     * AccountsViewType.values(). Because both sides use the same enum, SELECTED's ordinal always
     * produces a SelectedViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: BaseAccountViewHolder, position: Int) {
        val item = getItem(position)

        // The when has no else branch, so a SeparatorViewHolder, or any holder paired with a
        // non-currency item, is left unbound.
        when {
            (holder is ImageViewHolder) && (item is AccountListItem.CurrencyItem) -> {
                item.currency.let { currency ->
                    holder.getView().apply {
                        setTitle(currency.displayName)
                        setSubTitle(currency.code)
                        setLeftImage(AppCompatResources.getDrawable(context, currency.imageRes))
                    }
                }
            }
            (holder is SelectedViewHolder) && (item is AccountListItem.CurrencyItem) -> {
                holder.bindCurrency(item.currency)
                // The listener is set again on every bind, replacing the one a recycled holder
                // kept, so a tap reports the item shown now and not an earlier one.
                holder.getView().setOnClickListener { view -> onSelectedItemClick(item, view) }
            }
            (holder is AvailableViewHolder) && (item is AccountListItem.CurrencyItem) -> {
                holder.bindCurrency(item.currency)
                holder.getView().setOnClickListener { view -> onAvailableItemClick(item, view) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Every enum constant is covered, so no else branch is needed; an Int outside the enum's
        // range would throw from the array lookup.
        return when (AccountsViewType.values()[viewType]) {
            AccountsViewType.OPENED -> {
                val listItemView = ItemImageRoundDetailLargeView(parent.context)
                ImageViewHolder(listItemView)
            }
            AccountsViewType.SELECTED -> {
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself.
                val view = inflater.inflate(LayoutIds.currencyView, parent, false)
                SelectedViewHolder(view)
            }
            AccountsViewType.AVAILABLE -> {
                val view = inflater.inflate(LayoutIds.currencyView, parent, false)
                AvailableViewHolder(view)
            }
            AccountsViewType.SEPARATOR -> {
                val view = inflater.inflate(LayoutIds.separatorView, parent, false)
                SeparatorViewHolder(view)
            }
        }
    }

    /**
     * Looks up the detail view and the icon once, at construction. startPaddingDivider reads the
     * divider inset from a dimension resource.
     */
    class SelectedViewHolder(view: View) : BaseAccountViewHolder(view), ItemViewHolder.DividerItem {
        private val listItemView: ItemImageRoundDetailLargeView = view.findViewById(ViewIdResources.listItem)
        private val iconView: ImageView = view.findViewById(ViewIdResources.icon)

        override fun startPaddingDivider(): Int {
            return getView().resources.getDimensionPixelSize(DimenResources.dividerStartPadding)
        }

        fun bindCurrency(currency: CurrencyViewDataModel) {
            val view = getView()
            listItemView.apply {
                setTitle(currency.displayName)
                setSubTitle(currency.code)
                setLeftImage(AppCompatResources.getDrawable(view.context, currency.imageRes))
                setBackground(null)
            }
            // The selected icon is set on every bind, so a reused holder always shows the icon for
            // its own type.
            iconView.setImageDrawable(AppCompatResources.getDrawable(view.context, DrawableResources.selectedIcon))
        }
    }

    class AvailableViewHolder(view: View) : BaseAccountViewHolder(view), ItemViewHolder.DividerItem {
        private val listItemView: ItemImageRoundDetailLargeView = view.findViewById(ViewIdResources.listItem)
        private val iconView: ImageView = view.findViewById(ViewIdResources.icon)

        override fun startPaddingDivider(): Int {
            return getView().resources.getDimensionPixelSize(DimenResources.dividerStartPadding)
        }

        /**
         * Binds the same way as SelectedViewHolder, except that the trailing icon is the available
         * one.
         */
        fun bindCurrency(currency: CurrencyViewDataModel) {
            val view = getView()
            listItemView.apply {
                setTitle(currency.displayName)
                setSubTitle(currency.code)
                setLeftImage(AppCompatResources.getDrawable(view.context, currency.imageRes))
                setBackground(null)
            }
            iconView.setImageDrawable(AppCompatResources.getDrawable(view.context, DrawableResources.availableIcon))
        }
    }

    class ImageViewHolder(private val detailView: ItemImageRoundDetailLargeView) :
        BaseAccountViewHolder(detailView), ItemViewHolder.ViewItemMarker {

        /**
         * Narrows getView to the detail view type, so onBindViewHolder can call setTitle and the
         * other setters without a cast.
         */
        override fun getView(): ItemImageRoundDetailLargeView = detailView
    }

    class SeparatorViewHolder(view: View) : BaseAccountViewHolder(view)

    /**
     * Every holder here extends this class; getView defaults to itemView, and only ImageViewHolder
     * overrides it.
     */
    abstract class BaseAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun getView(): View = itemView
    }
}
