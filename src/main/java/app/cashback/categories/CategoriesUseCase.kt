/*
 * Implements the category-choice steps on top of CashbackCategoryRepository. Loading maps the
 * first category group into choosable items. Toggling recomputes the selected and enabled flags
 * without calling the repository. Submitting sends the ids of the selected categories. Repository
 * failures become CategoriesState.Fail with the repository's error.
 */
package app.cashback.categories

import api.error.TechnicalFailure2
import api.result.Outcome
import cashback.choosecategories.model.ChoosableCategory
import app.cashback2.CashbackCategoryRepository
import transfers.categories.CategoriesState

internal class CategoriesUseCase(
    private val repository: CashbackCategoryRepository
) : CategoriesActions {

    override suspend fun loadCategories(): CategoriesState =
        when (val result = repository.getCategoryGroups()) {
            is Outcome.Failure -> CategoriesState.Fail(result.error)
            is Outcome.Success -> {
                // Only the first group is used. An empty list of groups gives a Fail with a new
                // TechnicalFailure2.
                val settings = result.value.firstOrNull()
                if (settings != null) {
                    // Every item starts unselected and enabled, and the choose action stays off
                    // until toggleCategory reaches the limit. A null choiceCount becomes 0.
                    CategoriesState.ChoosableCategoriesLoadSuccess(
                        categories = settings.items.map { ChoosableCategory(it, false, true) },
                        choiceCount = settings.choiceCount ?: 0,
                        enabledChooseAction = false
                    )
                } else {
                    CategoriesState.Fail(TechnicalFailure2())
                }
            }
        }

    override suspend fun toggleCategory(
        oldItems: List<ChoosableCategory>,
        choiceCount: Int,
        categoryId: String
    ): CategoriesState {
        val newItems = oldItems.map { item ->
            if (item.category.id == categoryId) {
                item.copy(isSelected = !item.isSelected)
            } else {
                item
            }
        }
        val selectedCount = newItems.count { it.isSelected }

        // Example: with choiceCount 3, selecting the third item makes this true. Every unselected
        // item is then disabled and the choose action turns on. Deselecting one of the three gives
        // 2, so all items are enabled again.
        val isAllSelected = selectedCount == choiceCount

        return CategoriesState.ChoosableCategoriesLoadSuccess(
            categories = newItems.map {
                val enabled = if (isAllSelected) it.isSelected else true
                it.copy(isEnabled = enabled)
            },
            choiceCount = choiceCount,
            enabledChooseAction = isAllSelected
        )
    }

    override suspend fun selectCategories(categoryIds: List<ChoosableCategory>): CategoriesState {
        // Unselected items are dropped, so only the ids of selected categories reach the
        // repository.
        val ids = categoryIds
            .filter { it.isSelected }
            .map { it.category.id }
        return when(val result = repository.getCategoryGroupsByIds(ids)) {
            is Outcome.Success -> CategoriesState.Idle
            is Outcome.Failure -> CategoriesState.Fail(result.error)
        }
    }
}
