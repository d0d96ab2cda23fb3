/*
 * Shows a list of title and value rows, one ItemDataView per DataItem. Changes between submitted
 * lists are worked out by the diff callback, and binding copies the two fields onto the view.
 */
package list.adapter

import adapter.ItemViewHolder.ViewItemMarker
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView
import transfer.status.DataItem

/**
 * DataItemDiffCallback.create() supplies the item comparison that ListAdapter uses to decide which
 * rows changed after submitList.
 */
internal class DataItemAdapter() : ListAdapter<DataItem, DataItemAdapter.DataViewHolder>(DataItemDiffCallback.create()) {

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val dataItem = getItem(position)
        // Rows are recycled, so both fields are set on every bind to overwrite whatever the view
        // showed before.
        with(holder.getDataView()) {
            setTitle(dataItem.title)
            setValue(dataItem.value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val context: Context = parent.context
        val itemDataView: ItemDataView = ItemDataView(context)
        // Full width, height by content, so each row sizes to its own text.
        itemDataView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(itemDataView)
    }

    internal class DataViewHolder(view: ItemDataView) : RecyclerView.ViewHolder(view), ViewItemMarker {

        private val dataView: ItemDataView = view

        fun getDataView(): ItemDataView {
            return dataView
        }
    }
}
