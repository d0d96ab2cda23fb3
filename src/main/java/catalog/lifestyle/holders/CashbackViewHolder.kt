/*
 * Binds a CategoryCashbackViewItem to the large vector item view, showing its title, icon and a
 * selection badge, and marks the holder with ItemViewHolder.ViewItemMarker.
 */
package catalog.lifestyle.holders

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCashbackViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorPrimaryDetailLargeView

internal class CashbackViewHolder(
    val itemView: ItemVectorPrimaryDetailLargeView,
    private val onItemClick: (CatalogLifestyleTypes) -> Unit
) : CatalogViewHolder<CategoryCashbackViewItem>(itemView), ItemViewHolder.ViewItemMarker {

    override fun bind(item: CategoryCashbackViewItem) {
        itemView.apply {
            setTitle(item.title)
            setLeftImage(AppCompatResources.getDrawable(itemView.context, item.iconRes))
            // The badge drawable is resolved only when the item is selected; otherwise null is
            // set, so each bind decides the badge afresh.
            setNotifyBadge(
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_notify)
                } else {
                    null
                }
            )
            // The listener is set again on every bind and ignores item, always reporting the same
            // type constant.
            setOnClickListener { onItemClick(CatalogLifestyleTypes.CATEGORY_OFFER_TYPE) }
        }
    }
}
