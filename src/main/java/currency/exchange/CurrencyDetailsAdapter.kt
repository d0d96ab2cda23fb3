/*
 * Shows exchange rates as rows in a RecyclerView. ListAdapter diffs each submitted list of
 * CurrencyExchangeRateUI with DetailsDiffCallback. onCreateViewHolder builds one large detail view
 * per row, and onBindViewHolder fills it through DetailsViewHolder.bind. There is a single view
 * type, so every holder made here is a DetailsViewHolder.
 */
package currency.exchange

import adapter.ItemViewHolder.DividerItem
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

internal class CurrencyDetailsAdapter :
    ListAdapter<CurrencyExchangeRateUI, CurrencyDetailsAdapter.BaseDetailsViewHolder>(DetailsDiffCallback()) {

    override fun onBindViewHolder(holder: BaseDetailsViewHolder, position: Int) {
        val item = getItem(position)
        // A holder of another type or a null item is skipped rather than bound.
        if (holder is DetailsViewHolder && item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDetailsViewHolder {
        val view = ItemImageRoundDetailLargeView(parent.context)
        // Layout params are set by hand because the view is created in code with no parent layout.
        // They make the row full width with content height.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return DetailsViewHolder(view)
    }

    internal class DetailsViewHolder(val view: ItemImageRoundDetailLargeView) :
        BaseDetailsViewHolder(
            view
        ),
        DividerItem {

        fun bind(currencyModel: CurrencyExchangeRateUI) = currencyModel.run {
            view.setTitle(currency.currencyCode)
            view.subTitle = currency.getDisplayName()

            // The buy and sell lines point in opposite directions around the currency name, for
            // example "90.50 ➔ 1 USD" for buy and "1 USD ➔ 91.00" for sell.
            view.value = "$buyAmount ➔ $currencyName"
            view.subValue = "$currencyName ➔ $sellAmount"
            // requireNotNull throws if imageRes does not resolve to a drawable.
            view.setLeftImage(requireNotNull(AppCompatResources.getDrawable(view.context, imageRes)))
            view.background = null
        }

        /**
         * Through DividerItem, the divider starts at the text indent instead of the row's edge.
         */
        override fun startPaddingDivider() = view.resources.getDimensionPixelSize(R.dimen.ym_text_indent)
    }

    internal class DetailsDiffCallback : DiffUtil.ItemCallback<CurrencyExchangeRateUI>() {

        /**
         * Rows are matched by currency code, so two rates with the same code count as one item.
         */
        override fun areItemsTheSame(oldItem: CurrencyExchangeRateUI, newItem: CurrencyExchangeRateUI) =
            oldItem.currency.currencyCode == newItem.currency.currencyCode

        /**
         * Only buy and sell amounts are compared. A change in name or image with the same amounts
         * does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: CurrencyExchangeRateUI, newItem: CurrencyExchangeRateUI) =
            TextUtils.equals(oldItem.buyAmount, newItem.buyAmount) &&
                TextUtils.equals(oldItem.sellAmount, newItem.sellAmount)
    }

    internal abstract class BaseDetailsViewHolder(private val view: View) : RecyclerView.ViewHolder(view)
}
