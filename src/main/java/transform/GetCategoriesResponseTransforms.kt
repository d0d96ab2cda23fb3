package transform

import api.result.Outcome
import app.budget.category.BudgetCategoryItem
import app.calmevik.CategoriesResponse
import category.ZenbeNorAction
import state.BudgetCategories

/**
 * Turns the loaded spending categories into [ZenbeNorAction.Content2] with one budget category
 * per spending category, a failed request into [ZenbeNorAction.ContentLoaded] with its failure.
 */
fun transformGetCategoriesResponse(result: Outcome<CategoriesResponse>): ZenbeNorAction = when (result) {
    is Outcome.Success -> ZenbeNorAction.Content2(
        BudgetCategories(
            result.value.categories.map { category ->
                BudgetCategoryItem(
                    categoryId = category.spendingCategoryId,
                    categoryName = category.spendingCategoryTitle,
                    color = category.spendingCategoryColor
                )
            }
        )
    )
    is Outcome.Failure -> ZenbeNorAction.ContentLoaded(result.error)
}
