/*
 * Shows order detail rows in a RecyclerView. Each holder wraps one freshly created ItemDataView,
 * and binding copies the current item's title and value into it. Because this is a ListAdapter
 * with OrderItemDiffCallback, a submitted list is compared with the old one to decide which rows
 * change.
 */
package card.orderdetails

import adapter.ItemViewHolder.ViewItemMarker
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView

internal class OrderDetailsAdapter : ListAdapter<OrderDetailItem, OrderDetailsAdapter.ItemViewHolder>(OrderItemDiffCallback()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemDataView.apply {
            title = item.title
            value = item.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemDataView(parent.context)
                .apply {
                    // Each row spans the full list width and grows in height to fit its text.
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
        )
    }

    class ItemViewHolder(val itemDataView: ItemDataView) : RecyclerView.ViewHolder(itemDataView), ViewItemMarker
}
