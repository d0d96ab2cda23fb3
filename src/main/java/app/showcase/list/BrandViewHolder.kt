/*
 * Fills a round-image detail row: the title comes from the item's showcase reference and the left
 * image is loaded from its drawable id.
 */
package app.showcase.list

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView

internal class BrandViewHolder(private val view: ItemImageRoundDetailView) : ShowcaseViewHolder<BrandItem>(view),
    ItemViewHolder.ViewItemMarker {

    fun bind(item: BrandItem) {
        view.title = item.getShowcase().title
        view.leftImage = AppCompatResources.getDrawable(view.context, item.icon)
    }
}
