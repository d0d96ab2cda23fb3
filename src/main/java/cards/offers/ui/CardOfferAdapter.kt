/*
 * Shows card offer items as full-width action rows in a RecyclerView and sends a tap on a row to
 * one of four callbacks, chosen by the item's type. ListAdapter diffs each submitted list with
 * CardItemDiffCallback. onCreateViewHolder builds each row view in code, and onBindViewHolder
 * fills it through the holder's bind and then sets the click listener.
 */
package cards.offers.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cards.presentation.CardItem
import cards.ui2.CardItemDiffCallback
import ru.quasano.money.cards.entity.CardItemType
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorPrimaryActionView

internal class CardOfferAdapter(
    private val onClickEmitPlastic: () -> Unit,
    private val onClickEmitVirtual: () -> Unit,
    private val onClickEmitHCE: () -> Unit,
    private val onClickEmitSticker: () -> Unit
) : ListAdapter<CardItem, CardOfferViewHolder>(CardItemDiffCallback()) {
    override fun onBindViewHolder(holder: CardOfferViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The item is looked up again when clicked, not captured at bind time, so the click reads
        // whatever item the list holds at the row's current position then.
        holder.actionView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder is no longer tied to an adapter position, for example
            // while its row is being removed, so the tap is ignored rather than reading an invalid
            // index.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Any type other than the three create types listed here falls through to
            // onClickEmitPlastic.
            when (getItem(currentPosition).type) {
                CardItemType.CREATE_HCE -> onClickEmitHCE()
                CardItemType.CREATE_VIRTUAL -> onClickEmitVirtual()
                CardItemType.CREATE_STICKER -> onClickEmitSticker()
                else -> onClickEmitPlastic()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardOfferViewHolder =
        CardOfferViewHolder(ItemVectorPrimaryActionView(parent.context).apply {
            // Each row is as wide as the list, and its height follows its content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
}
