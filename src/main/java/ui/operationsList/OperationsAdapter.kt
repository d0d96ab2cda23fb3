/*
 * Feeds Operation items into a RecyclerView and diffs new lists with OperationsDiffCallback. Each
 * row is a newly built detail view that shows the title, a day-month date and the amount with its
 * currency code. Tapping a row passes its operation id to onItemClick.
 */
package ui.operationsList

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.datetime.format.DateFormatter
import app.datetime.format.MoneyFormatter
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.model.Operation
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView

internal class OperationsAdapter(
    private val currencyFormatter: MoneyFormatter,
    private val onItemClick: (String) -> Unit
) : ListAdapter<Operation, OperationViewHolder>(OperationsDiffCallback()) {

    private fun handleItemClick(item: Operation, v: View) {
        onItemClick(item.operationId)
    }

    override fun onBindViewHolder(holder: OperationViewHolder, position: Int) {
        val item = this.getItem(position)

        holder.bindOperation(
            title = item.title,
            subtitle = DateFormatter.format(item.datetime, DateFormatter.dayMonthFormat),
            value = currencyFormatter.formatWithCurrencyCode(
                value = item.amount,
                currency = YmCurrency(item.amountCurrency.alphaCode)
            ).toString()
        )
        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows rather than the one it held before.
        holder.itemView.setOnClickListener { handleItemClick(item, it) }
    }

    /**
     * There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder {
        val detailView = ItemVectorFadeDetailLargeView(parent.context)
        return OperationViewHolder(detailView)
    }
}
