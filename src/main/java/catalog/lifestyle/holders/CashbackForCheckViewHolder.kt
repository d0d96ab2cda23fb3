/*
 * Fills one catalog list row of the large vector item view from a
 * CategoryCashbachForCheckViewItem. Its tap goes to the shared onItemClick callback, which
 * receives a fixed CatalogLifestyleTypes constant rather than the item itself.
 */
package catalog.lifestyle.holders

import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryCashbachForCheckViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorPrimaryDetailLargeView

internal class CashbackForCheckViewHolder(
    val itemView: ItemVectorPrimaryDetailLargeView,
    private val onItemClick: (CatalogLifestyleTypes) -> Unit
) : CatalogViewHolder<CategoryCashbachForCheckViewItem>(itemView) {

    override fun bind(item: CategoryCashbachForCheckViewItem) {
        itemView.apply {
            setTitle(item.title)
            setLeftImage(AppCompatResources.getDrawable(itemView.context, item.iconRes))
            // Null is passed for an unselected item instead of skipping the call, so every bind
            // sets the badge state explicitly.
            setNotifyBadge(
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_notify)
                } else {
                    null
                }
            )
            setOnClickListener { onItemClick(CatalogLifestyleTypes.CATEGORY_CASHBACK_FOR_CHECK_TYPE) }
        }
    }
}
