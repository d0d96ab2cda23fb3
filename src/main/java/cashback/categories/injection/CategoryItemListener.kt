package cashback.categories.injection

import cashback.CategoryListEntity

/**
 * Interface for handling category item interactions.
 */
interface CategoryItemListener {
    /**
     * Called when a category row is tapped.
     */
    fun onItemClick(item: CategoryListEntity)

    /**
     * Called when a category row's toggle is used.
     */
    fun onItemToggle(item: CategoryListEntity)
}
