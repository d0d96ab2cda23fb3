/*
 * Declares the suspend steps for choosing monthly cashback categories: load the choices, toggle
 * one locally, then submit the selected ones. Each step reports a CategoriesState.
 */
package app.cashback.categories

import cashback.choosecategories.model.ChoosableCategory
import transfers.categories.CategoriesState

interface CategoriesActions {

    suspend fun loadCategories(): CategoriesState

    suspend fun toggleCategory(
        oldItems: List<ChoosableCategory>,
        choiceCount: Int,
        categoryId: String
    ): CategoriesState

    suspend fun selectCategories(categoryIds: List<ChoosableCategory>): CategoriesState
}
