/*
 * Shows one region in an ItemIconView: the title is its display name, and an icon appears only
 * when the region is selected.
 */
package regionselector

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.identification.countrySelector.RegionSelectorItem
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

class RegionViewHolder(private val itemIcon: ItemIconView) : RecyclerView.ViewHolder(itemIcon) {

    fun bind(region: RegionSelectorItem) {
        itemIcon.setTitle(region.displayName)
        val drawable = if (region.isSelected) {
            AppCompatResources.getDrawable(itemIcon.context, f_2.i)
        } else {
            // Passing null clears any icon that a recycled view may still show from a selected
            // region.
            null
        }
        itemIcon.setIcon(drawable)
    }
}
