/*
 * Binds a GameMemoriaViewItem to the round image item view and marks the holder with
 * ItemViewHolder.ViewItemMarker, which none of the other game holders here implement.
 */
package catalog.lifestyle.holders

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameMemoriaViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

internal class MemoriaViewHolder(
    val itemView: ItemImageRoundDetailLargeView,
    private val onItemClick: (CatalogLifestyleTypes) -> Unit
) : CatalogViewHolder<GameMemoriaViewItem>(itemView), ItemViewHolder.ViewItemMarker {

    override fun bind(item: GameMemoriaViewItem) {
        itemView.apply {
            setTitle(item.title)
            setLeftImage(AppCompatResources.getDrawable(itemView.context, item.iconRes))
            // The badge is set on every bind, to shape_notify when selected and to null otherwise.
            setNotifyBadge(
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_notify)
                } else {
                    null
                }
            )
            // Taps report GAME_MEMORIA_TYPE, a constant, so onItemClick gets the row type rather
            // than the bound item.
            setOnClickListener { onItemClick(CatalogLifestyleTypes.GAME_MEMORIA_TYPE) }
        }
    }
}
