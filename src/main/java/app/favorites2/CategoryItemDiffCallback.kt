package app.favorites2

import androidx.recyclerview.widget.DiffUtil
import shopping.category.CategoryItem

/**
 * Compares category rows of [FavoritesAdapter]: the same category by id, the same content when all
 * fields are equal.
 */
internal class CategoryItemDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {

    override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
        return oldItem == newItem
    }
}
