package state

import api.error.Failure2

/**
 * State of the screen that picks the category of a new budget: the categories are being loaded,
 * are loaded, or could not be loaded.
 */
sealed class BudgetCategoriesState {

    object Loading : BudgetCategoriesState()

    data class Loaded(val result: BudgetCategories) : BudgetCategoriesState()

    data class Failed(val cause: Failure2) : BudgetCategoriesState()
}
