/*
 * Wraps one ItemVectorPrimaryActionView. On bind it sets the title and replaces only the bottom
 * padding with a dimension resource, keeping the other three sides as they are.
 */
package cards.offers.ui

import androidx.recyclerview.widget.RecyclerView
import app.cards.presentation.CardItem
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorPrimaryActionView

internal class CardOfferViewHolder(view: ItemVectorPrimaryActionView) : RecyclerView.ViewHolder(view) {
    /**
     * Public so the adapter can set the click listener on the row view.
     */
    val actionView = view

    fun bind(cardOfferItem: CardItem) {
        actionView.title = cardOfferItem.title
        actionView.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                it.context.resources.getDimensionPixelSize(e.D)
            )
        }
    }
}
