package app.pfm.category

import androidx.recyclerview.widget.DiffUtil
import categories.CategoryListItem

/**
 * DiffUtil для сравнения элементов [CategoryListItem]
 */

internal class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryListItem>() {

    /**
     * Categories match by type and id, informers by type alone, so an informer whose text
     * changes is updated in place, not replaced.
     */
    override fun areItemsTheSame(
        oldItem: CategoryListItem,
        newItem: CategoryListItem
    ): Boolean {
        return when {
            oldItem is CategoryListItem.StyledCategory && newItem is CategoryListItem.StyledCategory ->
                oldItem.type == newItem.type && oldItem.id == newItem.id
            oldItem is CategoryListItem.Informer && newItem is CategoryListItem.Informer ->
                oldItem.type == newItem.type
            else -> areEqualItems(oldItem, newItem)
        }
    }

    /**
     * Full equality; any changed field triggers a rebind.
     */
    override fun areContentsTheSame(
        oldItem: CategoryListItem,
        newItem: CategoryListItem
    ): Boolean = areEqualItems(oldItem, newItem)

    private fun areEqualItems(oldItem: CategoryListItem, newItem: CategoryListItem) =
        oldItem == newItem
}
