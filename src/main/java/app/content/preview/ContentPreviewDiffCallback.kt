/*
 * Gives RecyclerView's DiffUtil a single shared item callback for content preview items. Identity
 * and content checks both use data class equality, so all fields take part in both.
 */
package app.content.preview

import androidx.recyclerview.widget.DiffUtil

val itemCallback: DiffUtil.ItemCallback<ContentPreviewViewItem>
    get() = ITEM_CALLBACK

private val ITEM_CALLBACK: DiffUtil.ItemCallback<ContentPreviewViewItem> =
    ContentPreviewItemCallback()

private class ContentPreviewItemCallback : DiffUtil.ItemCallback<ContentPreviewViewItem>() {

    // Because identity needs full equality, an item whose title, color, image or frame flag
    // changes counts as removed and reinserted, not as changed.
    override fun areItemsTheSame(
        oldItem: ContentPreviewViewItem,
        newItem: ContentPreviewViewItem
    ): Boolean {
        return areItemsEqual(oldItem, newItem)
    }

    override fun areContentsTheSame(
        oldItem: ContentPreviewViewItem,
        newItem: ContentPreviewViewItem
    ): Boolean {
        return areItemsEqual(oldItem, newItem)
    }

    private fun areItemsEqual(
        oldItem: ContentPreviewViewItem,
        newItem: ContentPreviewViewItem
    ): Boolean {
        return oldItem == newItem
    }
}
