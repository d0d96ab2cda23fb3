/*
 * Defines the diffing rule for budget category entities. Two rows are the same item when
 * categoryId matches, and they count as unchanged only when the whole entity is equal. One private
 * instance is exposed through diffCallback.
 */
package app.pfm.topspending

import androidx.recyclerview.widget.DiffUtil
import app.budget.category.BudgetCategoryItemViewEntity

/**
 * DiffUtil для сравнения элементов [BudgetCategoryItemViewEntity]
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BudgetCategoryItemViewEntity>() {

    override fun areItemsTheSame(
        oldItem: BudgetCategoryItemViewEntity,
        newItem: BudgetCategoryItemViewEntity
    ): Boolean = oldItem.categoryId == newItem.categoryId

    override fun areContentsTheSame(
        oldItem: BudgetCategoryItemViewEntity,
        newItem: BudgetCategoryItemViewEntity
    ): Boolean = areEqualItems(oldItem, newItem)

    private fun areEqualItems(
        oldItem: BudgetCategoryItemViewEntity,
        newItem: BudgetCategoryItemViewEntity
    ): Boolean = oldItem == newItem
}

/**
 * The getter returns the same object every time, so every adapter shares one callback.
 */
internal val diffCallback: DiffUtil.ItemCallback<BudgetCategoryItemViewEntity>
    get() = DIFF_CALLBACK
