package list.adapter

import androidx.recyclerview.widget.DiffUtil
import transfer.status.DataItem

/**
 * Rows are the same row when they share a title; their contents are the same when title and value
 * are equal.
 */
internal class DataItemDiffCallback : DiffUtil.ItemCallback<DataItem>() {

    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
        oldItem == newItem

    companion object {
        fun create(): DiffUtil.ItemCallback<DataItem> = DataItemDiffCallback()
    }
}
