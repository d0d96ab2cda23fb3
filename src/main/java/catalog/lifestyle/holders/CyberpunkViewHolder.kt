/*
 * Binds a GameCyberpunkViewItem to the round image item view: title, icon from iconRes, a badge
 * when selected, and a tap that reports GAME_CYBERPUNK_TYPE to onItemClick.
 */
package catalog.lifestyle.holders

import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameCyberpunkViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

internal class CyberpunkViewHolder(
    val itemView: ItemImageRoundDetailLargeView,
    private val onItemClick: (CatalogLifestyleTypes) -> Unit
) : CatalogViewHolder<GameCyberpunkViewItem>(itemView) {

    override fun bind(item: GameCyberpunkViewItem) {
        itemView.apply {
            setTitle(item.title)
            setLeftImage(AppCompatResources.getDrawable(itemView.context, item.iconRes))
            setNotifyBadge(
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_notify)
                } else {
                    null
                }
            )
            // A new listener is installed on each bind, and the reported value is a fixed
            // constant, so the callback learns the row type, not which item instance was bound.
            setOnClickListener { onItemClick(CatalogLifestyleTypes.GAME_CYBERPUNK_TYPE) }
        }
    }
}
