/*
 * Supplies the DiffUtil callback that the adapter hands to ListAdapter. It decides which old and
 * new rows are the same entry and whether a matched row has to be rebound.
 */
package operationslist

import androidx.recyclerview.widget.DiffUtil
import operationslist.UnacceptedTransferItem.BrandViewItem
import operationslist.UnacceptedTransferItem.ViewItem

internal object DiffCallbacks {

    val itemCallback: DiffUtil.ItemCallback<UnacceptedTransferItem>
        get() = ITEM_CALLBACK

    private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<UnacceptedTransferItem>() {
        override fun areItemsTheSame(
            oldItem: UnacceptedTransferItem,
            newItem: UnacceptedTransferItem
        ): Boolean {
            // Transfer rows match by id alone, so a changed title or value under the same id
            // counts as an update rather than a removal plus an insertion. A ViewItem and a
            // BrandViewItem with equal ids never match, because they fall through to data-class
            // equality between different classes. Title rows match when their text is equal, and
            // two ProgressItems with the default viewType are always equal.
            return if (oldItem is ViewItem && newItem is ViewItem) {
                oldItem.id == newItem.id
            } else if (oldItem is BrandViewItem && newItem is BrandViewItem) {
                return oldItem.id == newItem.id
            } else oldItem == newItem
        }

        // Compares full contents of transfer rows, so a transfer whose title, value or icon changed
        // under the same id is rebound.
        override fun areContentsTheSame(
            oldItem: UnacceptedTransferItem,
            newItem: UnacceptedTransferItem
        ): Boolean {
            return if (oldItem is ViewItem && newItem is ViewItem) {
                oldItem == newItem
            } else if (oldItem is BrandViewItem && newItem is BrandViewItem) {
                return oldItem == newItem
            } else oldItem == newItem
        }
    }
}
