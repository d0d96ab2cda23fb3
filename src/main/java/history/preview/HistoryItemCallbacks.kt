package history.preview

import androidx.recyclerview.widget.DiffUtil

object HistoryItemCallbacks {

    /**
     * Contents are compared by equality, so a changed title or amount under the same id
     * rebinds the row.
     */
    val itemCallback = object : DiffUtil.ItemCallback<HistoryItem>() {
        override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) =
            oldItem == newItem
    }
}
