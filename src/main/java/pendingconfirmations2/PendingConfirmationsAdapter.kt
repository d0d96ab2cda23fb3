/*
 * Renders pending confirmations as large rows, each with a sandglass icon, the operation name and
 * a formatted amount, and reports taps to the supplied callback. submitItems stores the list in
 * items and hands it to ListAdapter for diffing. Binding and clicks read from ListAdapter's
 * current list.
 */
package pendingconfirmations2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.datetime.format.getNbsp
import app.datetime.format.MoneyFormatter
import extensions.formatAmount
import io.you.money.R
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView
import ui.items.VectorFadeDetailLargeItem

class PendingConfirmationsAdapter(
    private val onItemClick: (PendingConfirmation) -> Unit,
    private val currencyFormatter: MoneyFormatter,
    diffCallback: PendingConfirmationsDiffCallback
) : ListAdapter<PendingConfirmation, VectorFadeDetailLargeItem.VectorFadeDetailHolder>(diffCallback) {

    private var items: List<PendingConfirmation> = emptyList()

    /**
     * When the currency holds a currency object, the formatter prints the amount with two digits.
     * Otherwise the amount is formatted and followed by the currency code, joined by a
     * non-breaking space so the two never wrap apart.
     */
    private fun formatAmount(amount: BigDecimal, currency: YmCurrency): CharSequence {
        return currency.currency?.let { currencyFormatter.formatTwoDigits(amount, currency) }
            ?: "${amount.formatAmount()}${getNbsp()}${currency.currencyCode}"
    }

    private fun onItemClicked(holder: VectorFadeDetailLargeItem.VectorFadeDetailHolder, view: View) {
        // The position is read at click time because the row may have moved after binding.
        // NO_POSITION means an update is pending, so the tap is ignored.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        onItemClick(item)
    }

    fun submitItems(items: List<PendingConfirmation>) {
        this.items = items
        submitList(items)
    }

    override fun onBindViewHolder(holder: VectorFadeDetailLargeItem.VectorFadeDetailHolder,
        position: Int) {
        val item = getItem(position)

        holder.view.apply {
            setTitle(item.operationName)
            setLeftImage(AppCompatResources.getDrawable(holder.itemView.context,
                R.drawable.ic_sandglass_m))
            setValue(formatAmount(item.operationAmount.value, item.operationAmount.currency))
        }
    }

    /**
     * The click listener is attached once per holder, not on each bind, which is why the item is
     * looked up by position on every click.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
        viewType: Int) =
        VectorFadeDetailLargeItem.VectorFadeDetailHolder(ItemVectorFadeDetailLargeView(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)
        }).also { holder ->
            holder.view.setOnClickListener { onItemClicked(holder, it) }
        }
}
