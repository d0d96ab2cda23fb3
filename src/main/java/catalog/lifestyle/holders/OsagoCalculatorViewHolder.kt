/*
 * Binds a CategoryOsagoCalculatorViewItem to the large vector item view, with title, icon and a
 * selection badge, and marks the holder with ItemViewHolder.ViewItemMarker.
 */
package catalog.lifestyle.holders

import adapter.ItemViewHolder
import androidx.appcompat.content.res.AppCompatResources
import io.you.money.R
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryOsagoCalculatorViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorPrimaryDetailLargeView

internal class OsagoCalculatorViewHolder(
    val itemView: ItemVectorPrimaryDetailLargeView,
    private val onItemClick: (CatalogLifestyleTypes) -> Unit
) : CatalogViewHolder<CategoryOsagoCalculatorViewItem>(itemView), ItemViewHolder.ViewItemMarker {

    override fun bind(item: CategoryOsagoCalculatorViewItem) {
        itemView.apply {
            setTitle(item.title)
            setLeftImage(AppCompatResources.getDrawable(itemView.context, item.iconRes))
            // The badge follows item.selected on every bind: shape_notify when true, null when
            // false.
            setNotifyBadge(
                if (item.selected) {
                    AppCompatResources.getDrawable(context, R.drawable.shape_notify)
                } else {
                    null
                })
            // Taps always send CATEGORY_OSAGO_CALCULATOR_TYPE to onItemClick, whichever item was
            // bound; the listener is set anew on each bind.
            setOnClickListener { onItemClick(CatalogLifestyleTypes.CATEGORY_OSAGO_CALCULATOR_TYPE) }
        }
    }
}
