/*
 * Turns the budget-categories loading state into a ViewState for the top-spending screen. Loaded
 * categories become view entities with a fallback name and color. Loading passes through
 * unchanged. A failure becomes an error state whose title is the provider's failure message and
 * whose description is a retry string.
 */
package app.pfm.topspending

import android.content.Context
import android.graphics.Color
import app.budget.category.BudgetCategoryItem
import app.budget.category.BudgetCategoryItemViewEntity
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.resources.first.IconResources
import budget.CreateBudgetStrings
import state.BudgetCategoriesState
import spending.period.format.SpendingAmountFormatter

internal fun BudgetCategoryItem.parseColorOrDefault(context: Context): Int {
    return try {
        // A value such as "#FF8800" parses. An unparseable one throws IllegalArgumentException,
        // and the formatter's amount color is used instead.
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        SpendingAmountFormatter.getAmountColor(context)
    }
}

internal fun BudgetCategoriesState.mapToUiState(
    context: Context,
    errorMessageRepository: FailureMessageProvider
): ViewState<List<BudgetCategoryItemViewEntity>> {
    return when (this) {
        is BudgetCategoriesState.Loaded -> {
            val list = result.categories.map { item ->
                val categoryId = item.categoryId
                // A null name shows the shared uniting-category string.
                val categoryName = item.categoryName
                    ?: context.getString(CreateBudgetStrings.budget_uniting_category)
                val categoryColor = item.parseColorOrDefault(context)
                BudgetCategoryItemViewEntity(categoryId, categoryName, categoryColor)
            }
            ViewState.Content(list)
        }
        is BudgetCategoriesState.Loading -> ViewState.Loading
        is BudgetCategoriesState.Failed -> {
            val message = errorMessageRepository.getFailureMessage(cause).toString()
            ViewState.Error(
                title = message,
                description = context.getString(CoreStrings.RETRY),
                icon = IconResources.ERROR
            )
        }
    }
}
