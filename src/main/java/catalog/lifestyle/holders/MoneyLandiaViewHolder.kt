/*
 * Binds a GameMoneyLandiaViewItem to the round image item view, setting title, icon and selection
 * badge. Taps are forwarded to onItemClick as GAME_MONEY_LANDIA_TYPE.
 */
package catalog.lifestyle.holders

import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameMoneyLandiaViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

internal class MoneyLandiaViewHolder(
    val itemView: ItemImageRoundDetailLargeView,
    private val onItemClick: (CatalogLifestyleTypes) -> Unit
) : CatalogViewHolder<GameMoneyLandiaViewItem>(itemView) {

    override fun bind(item: GameMoneyLandiaViewItem) {
        itemView.apply {
            setTitle(item.title)
            // AppCompatResources.getDrawable may return null, and that value is passed to
            // setLeftImage unchanged.
            setLeftImage(AppCompatResources.getDrawable(itemView.context, item.iconRes))
            // Selection is the only input to the badge; an unselected item sets null instead of
            // leaving the call out.
            setNotifyBadge(
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_notify)
                } else {
                    null
                }
            )
            setOnClickListener { onItemClick(CatalogLifestyleTypes.GAME_MONEY_LANDIA_TYPE) }
        }
    }
}
