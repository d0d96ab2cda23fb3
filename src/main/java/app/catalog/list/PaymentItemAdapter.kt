/*
 * Feeds CatalogPaymentItem rows into a RecyclerView, building each row as an
 * ItemVectorPrimaryActionView that fills the width and has a bottom margin. It forwards taps to
 * onItemClick as the item's id and title, while ListAdapter diffs submitted lists with
 * PaymentItemDiffCallback.
 */
package app.catalog.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorPrimaryActionView

class PaymentItemAdapter(
    private val onItemClick: (Long, String) -> Unit
) : ListAdapter<CatalogPaymentItem, PaymentItemViewHolder>(PaymentItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentItemViewHolder {
        val margin = parent.context.resources.getDimensionPixelSize(R.dimen.list_item_padding_vertical)
        return PaymentItemViewHolder(
            ItemVectorPrimaryActionView(parent.context).also {
                it.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                    .apply {
                        setMargins(0, 0, 0, margin)
                    }
            }
        )
    }

    override fun onBindViewHolder(holder: PaymentItemViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)

        (item as? ClickableCatalogRow)?.let {
            // The listener is reassigned on every bind, replacing the one left from the holder's
            // previous item, so a recycled view reports its current item's id and title.
            holder.itemView.setOnClickListener { onItemClick(item.id, item.title) }
        }
    }
}
