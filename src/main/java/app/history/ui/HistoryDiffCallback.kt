package app.history.ui

import androidx.recyclerview.widget.DiffUtil

private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<HistoryViewItem>() {
    // Rows with an id count as unchanged only when all their fields match, so a changed amount,
    // title, icon or status triggers a rebind; other rows fall back to equality.
    override fun areContentsTheSame(oldItem: HistoryViewItem, newItem: HistoryViewItem): Boolean {
        return when {
            oldItem is HistoryViewItem.ViewItem
                    && newItem is HistoryViewItem.ViewItem -> {
                oldItem == newItem
            }
            oldItem is HistoryViewItem.BrandViewItem
                    && newItem is HistoryViewItem.BrandViewItem -> {
                oldItem == newItem
            }
            else -> {
                oldItem == newItem
            }
        }
    }

    // Rows with an id are matched by id alone; titles and progress rows use equality, so a title
    // with new text counts as a different row.
    override fun areItemsTheSame(oldItem: HistoryViewItem, newItem: HistoryViewItem): Boolean {
        return when {
            oldItem is HistoryViewItem.ViewItem
                    && newItem is HistoryViewItem.ViewItem -> {
                oldItem.id == newItem.id
            }
            oldItem is HistoryViewItem.BrandViewItem
                    && newItem is HistoryViewItem.BrandViewItem -> {
                oldItem.id == newItem.id
            }
            else -> {
                oldItem == newItem
            }
        }
    }
}

/**
 * Returns one shared callback instance for every adapter.
 */
fun getItemCallback(): DiffUtil.ItemCallback<HistoryViewItem> = ITEM_CALLBACK
