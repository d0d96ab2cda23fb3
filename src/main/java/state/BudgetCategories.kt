package state

import app.budget.category.BudgetCategoryItem

/**
 * Categories a new budget can be planned for.
 */
data class BudgetCategories(
    val categories: List<BudgetCategoryItem>
)
