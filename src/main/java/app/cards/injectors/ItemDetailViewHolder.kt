/*
 * Binds a CardActionItem to a reused ItemVectorDetailView row: the title and left icon come from
 * the item's resources, and a click passes the item's action to the listener.
 */
package app.cards.injectors

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder.ViewItemMarker
import pin.card.CardActionItem
import cards.action.CardScreenAction
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorDetailView

class ItemDetailViewHolder(private val view: ItemVectorDetailView) : RecyclerView.ViewHolder(view),
    ViewItemMarker {

    fun bind(item: CardActionItem, listener: (CardScreenAction) -> Unit) {
        view.title = view.context.getString(item.textRes)
        view.leftImage = AppCompatResources.getDrawable(view.context, item.iconRes)
        // Layout params are set on every bind, so the row fills the parent's width and wraps its
        // content height.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        view.setOnClickListener {
            listener(item.action)
        }
    }

}
