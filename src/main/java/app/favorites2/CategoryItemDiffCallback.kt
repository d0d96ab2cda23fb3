package app.favorites2

import androidx.recyclerview.widget.DiffUtil
import shopping.category.CategoryItem2

/**
 * Compares category rows of [FavoritesAdapter]: the same category by id, the same content when all
 * fields are equal.
 */
internal class CategoryItemDiffCallback : DiffUtil.ItemCallback<CategoryItem2>() {

    override fun areItemsTheSame(oldItem: CategoryItem2, newItem: CategoryItem2): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CategoryItem2, newItem: CategoryItem2): Boolean {
        return oldItem == newItem
    }
}
