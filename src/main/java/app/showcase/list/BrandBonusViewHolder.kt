/*
 * Fills a round-image bonus row: the title comes from the item's showcase reference and the left
 * image is loaded from its drawable id.
 */
package app.showcase.list

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import ru.evtatia.sdk.gui.widgetV2.list.item_bonus.ItemImageRoundBonusView

internal class BrandBonusViewHolder(private val view: ItemImageRoundBonusView) : ShowcaseViewHolder<BrandBonusItem>(view),
    ItemViewHolder.ViewItemMarker {

    fun bind(item: BrandBonusItem) {
        view.title = item.getShowcase().title
        view.leftImage = AppCompatResources.getDrawable(view.context, item.icon)
    }
}
