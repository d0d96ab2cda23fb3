/*
 * Diff callback for the category list adapter. Both identity and content use one test: the same
 * `type` reference and `equals` equality. As a result, an item whose content changes counts as a
 * different item, and DiffUtil removes and inserts it rather than updating it in place.
 */
package cashback.categories.injection

import androidx.recyclerview.widget.DiffUtil
import cashback.CategoryListEntity

object CategoryItemDiff {

    val itemCallback = object : DiffUtil.ItemCallback<CategoryListEntity>() {
        private fun isSameContent(oldItem: CategoryListEntity, newItem: CategoryListEntity) =
            oldItem.type === newItem.type && oldItem == newItem

        override fun areContentsTheSame(oldItem: CategoryListEntity, newItem: CategoryListEntity) =
            isSameContent(oldItem, newItem)

        override fun areItemsTheSame(oldItem: CategoryListEntity, newItem: CategoryListEntity) =
            isSameContent(oldItem, newItem)
    }
}
