/*
 * Turns network outcomes for category work into CategoryDetailsAction values for the category
 * details logic. Each failure becomes the matching failure action carrying the error. Each success
 * becomes a success action carrying the result.
 */
package app.pfm

import api.result.Outcome
import app.calmevik.CategoriesResponse
import categorydetails.CategoryDetailsAction
import categories.Category
import categories.CategoryContent

/**
 * Maps a category change outcome; the changed Category is passed through as received.
 */
internal fun mapCategoryChangeResponse(response: Outcome<Category>): CategoryDetailsAction {
    return when (response) {
        is Outcome.Failure -> CategoryDetailsAction.HandleChangeCategoryFailure(response.error)
        is Outcome.Success -> CategoryDetailsAction.HandleChangeCategorySuccess(response.value)
    }
}

/**
 * Converts loaded spending categories to Category items, keeping only id, name and colour.
 */
internal fun mapCategoriesResponse(response: Outcome<CategoriesResponse>): CategoryDetailsAction {
    return when (response) {
        is Outcome.Failure -> CategoryDetailsAction.HandleLoadDataFailure(response.error)
        is Outcome.Success -> {
            CategoryDetailsAction.HandleLoadDataSuccess(
                CategoryContent(
                    response.value.categories.map { spendingCategory ->
                        Category(
                            id = spendingCategory.spendingCategoryId,
                            name = spendingCategory.spendingCategoryTitle,
                            color = spendingCategory.spendingCategoryColor,
                        )
                    }.toMutableList()
                )
            )
        }
    }
}
