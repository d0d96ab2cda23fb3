package app.favorites.items

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows stand for the same favourite when their ids match; a renamed or re-iconed favourite is then
 * rebound in place instead of being replaced.
 */
class FavoriteDiffCallback : DiffUtil.ItemCallback<FavoriteItem>() {

    override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
        return oldItem == newItem
    }
}
