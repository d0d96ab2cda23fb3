/*
 * Shows linked cards as ItemDetailLargeView rows, each filled by ElsaRoViewHolder, and reports
 * taps to the ElsaRoClickListener. ListAdapter diffs each submitted list against the current one
 * with the callback at the end of the file. Because of that diff, only changed rows are rebound.
 */
package garlafen

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cards.linked.LinkedCard
import payment.cards.BankCardFormatter
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailLargeView

class GalvaRenAdapter(
    private val cardResources: BankCardFormatter,
    private val listener: ElsaRoClickListener
) : ListAdapter<LinkedCard, ElsaRoViewHolder>(createItemCallback()) {

    /**
     * The tapped view is ignored; only the card is passed on.
     */
    private fun dispatchCardClick(card: LinkedCard, view: View) {
        listener.onCardClick(card)
    }

    override fun onBindViewHolder(holder: ElsaRoViewHolder, position: Int) {
        val card = getItem(position)
        // The click handler is set again on every bind, so a recycled row reports the card it now
        // shows rather than the card it showed before.
        holder.getView().setOnClickListener { v -> dispatchCardClick(card, v) }
        holder.bind(cardResources, card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElsaRoViewHolder {
        // Rows are built in code at full width and content height. viewType is not used, so every
        // row is the same view type.
        return ElsaRoViewHolder(ItemDetailLargeView(parent.getContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }
}

/**
 * A row stands for one linked card: rows with the same card id are the same item, and it is
 * rebound when any field of the card changed.
 */
private fun createItemCallback(): DiffUtil.ItemCallback<LinkedCard> = object : DiffUtil.ItemCallback<LinkedCard>() {

    // Card ids are compared with ==, so equal id strings or objects count as the same item.
    override fun areItemsTheSame(oldItem: LinkedCard, newItem: LinkedCard): Boolean = oldItem.getId() == newItem.getId()

    override fun areContentsTheSame(oldItem: LinkedCard, newItem: LinkedCard): Boolean = oldItem == newItem
}
