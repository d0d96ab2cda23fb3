/*
 * Feeds a fixed list of regions to a RecyclerView. Each row is an ItemIconView created in code at
 * full width and bound by RegionViewHolder, and a tap reports that row's item to onItemSelected.
 */
package regionselector

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.quasano.money.identification.countrySelector.RegionSelectorItem
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

class RegionSelectorAdapter(
    private val items: List<RegionSelectorItem>,
    private val onItemSelected: (RegionSelectorItem) -> Unit
) : RecyclerView.Adapter<RegionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val itemIcon = ItemIconView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return RegionViewHolder(itemIcon)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener is set again on every bind, so a recycled view reports its current item and
        // not the one it showed before.
        holder.itemView.setOnClickListener { onItemSelected(item) }
    }

    override fun getItemCount(): Int = items.size
}
