/*
 * Shows Budget items as large detail rows with a title and value. Updates are diffed through
 * itemCallback, and row clicks are forwarded to the supplied callback.
 */
package budgets2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import budgets.Budget
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailLargeView

class DetailItemAdapter(private val onItemClick: (Budget) -> Unit)
    : ListAdapter<Budget, DetailItemAdapter.DetailItemViewHolder>(itemCallback) {

    private fun onItemClicked(item: Budget, view: View) {
        onItemClick(item)
    }

    override fun onBindViewHolder(holder: DetailItemViewHolder,
        position: Int) {
        val item = getItem(position)
        holder.view.apply {
            // The listener is replaced on every bind and captures this item, so a recycled view
            // reports the budget it currently shows.
            setOnClickListener { onItemClicked(item, it) }
            setTitle(item.title)
            setValue(item.value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
        viewType: Int): DetailItemViewHolder {
        val view = ItemDetailLargeView(parent.context)
        return DetailItemViewHolder(view)
    }

    class DetailItemViewHolder(val view: ItemDetailLargeView)
        : RecyclerView.ViewHolder(view), ItemViewHolder.ViewItemMarker
}
