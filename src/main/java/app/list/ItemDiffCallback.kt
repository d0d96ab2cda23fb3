package app.list

import androidx.recyclerview.widget.DiffUtil
import app.selection.SelectableItem

/**
 * Rows of [ItemListAdapter] are the same item when their ids match; contents compare by equality,
 * so a change of name or selection redraws the row.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<SelectableItem>() {

    override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem): Boolean {
        return oldItem == newItem
    }
}
