/*
 * Fills a vector-icon detail row: the title comes from the item's showcase reference and the left
 * image is loaded from its drawable id.
 */
package app.showcase.list

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

internal class IconViewHolder(private val view: ItemVectorFadeDetailView) : ShowcaseViewHolder<IconItem>(view),
    ItemViewHolder.ViewItemMarker {

    fun bind(item: IconItem) {
        view.title = item.getShowcase().title
        view.leftImage = AppCompatResources.getDrawable(view.context, item.icon)
    }
}
