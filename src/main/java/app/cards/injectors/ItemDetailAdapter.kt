package app.cards.injectors

import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import pin.card.CardActionItem
import cards.action.CardScreenAction
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorDetailView

/**
 * Rows are diffed by CardActionItemDiffCallback, so submitting a new list rebinds only changed
 * items; the click callback is passed down to every holder.
 */
class ItemDetailAdapter(private val onClickListener: (CardScreenAction) -> Unit) :
    ListAdapter<CardActionItem, ItemDetailViewHolder>(
        CardActionItemDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDetailViewHolder {
        // Each row is a bare ItemVectorDetailView widget created from the parent's context, with no inflated
        // layout; layout params are set later in bind.
        val detailView = ItemVectorDetailView(parent.context)
        return ItemDetailViewHolder(detailView)
    }

    override fun onBindViewHolder(holder: ItemDetailViewHolder, position: Int) = holder.bind(
        getItem(position),
        onClickListener
    )
}
