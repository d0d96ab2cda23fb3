package recipient

import androidx.recyclerview.widget.DiffUtil
import recipient.ui.ViewItem

/**
 * Diff of the transfer catalog rows. Every row is a value item (a data class), so two rows are the
 * same row, with the same contents, when they are equal.
 */
class ItemCallback : DiffUtil.ItemCallback<ViewItem>() {

    override fun areItemsTheSame(oldItem: ViewItem, newItem: ViewItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ViewItem, newItem: ViewItem): Boolean =
        oldItem == newItem
}
