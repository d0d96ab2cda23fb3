/*
 * Supplies the DiffUtil callback for page progress items. Both checks use data-class equality, so
 * an item whose state, maxTime or color changes counts as a different item and is removed and
 * inserted rather than rebound in place.
 */
package storiesprogress

import androidx.recyclerview.widget.DiffUtil

internal object PageProgressDiffCallback {
    val itemCallback = object : DiffUtil.ItemCallback<PageProgressViewEntity>() {
        override fun areItemsTheSame(
            oldItem: PageProgressViewEntity,
            newItem: PageProgressViewEntity
        ): Boolean {
            return isEqual(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: PageProgressViewEntity,
            newItem: PageProgressViewEntity
        ): Boolean {
            return isEqual(oldItem, newItem)
        }

        private fun isEqual(
            oldItem: PageProgressViewEntity,
            newItem: PageProgressViewEntity
        ): Boolean {
            return oldItem == newItem
        }
    }
}
