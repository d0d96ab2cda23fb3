/*
 * Tells DiffUtil how two ListItem lists relate. Article items keep their identity by id, other
 * variants only by full equality, and contents are compared by full equality. An article whose
 * bookmark flag changed gets a named payload so its row can be partly rebound.
 */
package app.favorites2

import androidx.recyclerview.widget.DiffUtil
import content.state.ListItem

class FavoritesDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return isSameFavoritesItem(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Relies on ListItem equality covering every field that affects the row.
        return oldItem == newItem
    }

    /**
     * Example: two ArticleItems with the same id whose isBookmarkEnabled goes from false to true
     * get UPDATE_FAVORITES_PAYLOAD, even if other fields differ too. Any other pair falls back to
     * the default null payload, which requests a full rebind.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        val oldArticle = oldItem as? ListItem.ArticleItem ?: return super.getChangePayload(oldItem, newItem)
        val newArticle = newItem as? ListItem.ArticleItem ?: return super.getChangePayload(oldItem, newItem)
        if (oldArticle.id != newArticle.id) return super.getChangePayload(oldItem, newItem)

        return if (oldArticle.isBookmarkEnabled != newArticle.isBookmarkEnabled) {
            "UPDATE_FAVORITES_PAYLOAD"
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }

    private fun isSameFavoritesItem(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            // Articles match by id across edits. Loading, link, date and spacer items match only
            // when fully equal, so any change to them counts as a removal plus an insertion. Mixed
            // variants never match.
            oldItem is ListItem.ArticleItem && newItem is ListItem.ArticleItem ->
                oldItem.id == newItem.id
            oldItem is ListItem.LoadingItem && newItem is ListItem.LoadingItem ->
                oldItem == newItem
            oldItem is ListItem.ArticleLinkItem && newItem is ListItem.ArticleLinkItem ->
                oldItem == newItem
            oldItem is ListItem.ViewDateItem && newItem is ListItem.ViewDateItem ->
                oldItem == newItem
            oldItem is ListItem.Spacer && newItem is ListItem.Spacer ->
                oldItem == newItem
            else -> false
        }
    }
}
