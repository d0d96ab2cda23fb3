/*
 * Shows a list of item view models in a RecyclerView, with one large detail row for each item.
 * submitList replaces the whole list and redraws every row. getItemCount and onBindViewHolder read
 * that same field, so nothing appears until a list is submitted.
 */
package app.list.detail

import adapter.ItemViewHolder.ViewItemMarker
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import miteRo.MiteRoListItemViewModel
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView

class DetailItemsAdapter : RecyclerView.Adapter<DetailItemsAdapter.ItemViewHolder>() {

    private var items: List<MiteRoListItemViewModel> = emptyList()

    private fun itemAt(position: Int): MiteRoListItemViewModel {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemAt(position)
        // The cast holds because onCreateViewHolder only ever creates this view type.
        val view = holder.itemView as ItemVectorFadeDetailLargeView

        view.setTitle(item.title)
        view.setLeftImage(item.icon)
        view.setValue(item.amount)
        view.setSubTitle(item.date)
        view.setSubValue(item.amountHint)
        // Enabled state follows futurePayment, so rows for other payments are disabled.
        view.isEnabled = item.futurePayment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val context = parent.context

        val view = ItemVectorFadeDetailLargeView(context)
        // Full width with height from content, so each row spans the list.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        return ItemViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<MiteRoListItemViewModel>) {
        items = list
        // Redraws all rows without diffing, whatever changed.
        notifyDataSetChanged()
    }

    class ItemViewHolder(private val item: ItemVectorFadeDetailLargeView) :
        RecyclerView.ViewHolder(item), ViewItemMarker
}
