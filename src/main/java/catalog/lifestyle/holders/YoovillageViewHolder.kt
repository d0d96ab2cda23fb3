/*
 * Fills the round image item view from a GameYoovillageViewItem each time bind runs. Every visible
 * part comes from the item, and clicks go to the onItemClick callback supplied when the holder is
 * built.
 */
package catalog.lifestyle.holders

import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.GameYoovillageViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

/**
 * Binds the Yoovillage game row; a selected item shows the notify badge, and taps report
 * GAME_YOOVILLAGE_TYPE.
 */
internal class YoovillageViewHolder(
    val itemView: ItemImageRoundDetailLargeView,
    private val onItemClick: (CatalogLifestyleTypes) -> Unit
) : CatalogViewHolder<GameYoovillageViewItem>(itemView) {

    override fun bind(item: GameYoovillageViewItem) {
        itemView.apply {
            setTitle(item.title)
            // The icon is resolved with itemView.context; getDrawable is nullable, and its result
            // goes to setLeftImage as is.
            setLeftImage(AppCompatResources.getDrawable(itemView.context, item.iconRes))
            setNotifyBadge(
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_notify)
                } else {
                    null
                })
            // Because the value is a fixed constant, onItemClick cannot tell apart the different
            // items bound to this holder.
            setOnClickListener { onItemClick(CatalogLifestyleTypes.GAME_YOOVILLAGE_TYPE) }
        }
    }
}
