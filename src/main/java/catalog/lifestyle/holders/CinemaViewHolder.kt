/*
 * Binds a CategoryCinemaViewItem to the large vector item view and marks the holder with
 * ItemViewHolder.ViewItemMarker; a tap sends CATEGORY_CINEMA_TYPE to onItemClick.
 */
package catalog.lifestyle.holders

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCinemaViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorPrimaryDetailLargeView

internal class CinemaViewHolder(
    val itemView: ItemVectorPrimaryDetailLargeView,
    private val onItemClick: (CatalogLifestyleTypes) -> Unit
) : CatalogViewHolder<CategoryCinemaViewItem>(itemView), ItemViewHolder.ViewItemMarker {

    override fun bind(item: CategoryCinemaViewItem) {
        itemView.apply {
            setTitle(item.title)
            // The icon is looked up from item.iconRes through AppCompatResources, which can also
            // inflate vector drawables on older platform versions.
            setLeftImage(AppCompatResources.getDrawable(itemView.context, item.iconRes))
            // A selected item gets the shape_notify badge; null is set otherwise, so each bind
            // sets the badge either way.
            setNotifyBadge(
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_notify)
                } else {
                    null
                }
            )
            setOnClickListener { onItemClick(CatalogLifestyleTypes.CATEGORY_CINEMA_TYPE) }
        }
    }
}
