/*
 * Sends a ChooseCategories effect through the business logic, combining a flag from the loaded
 * month result with one from the empty state; nothing is returned.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState

internal class ShowChooseCategoriesEffect(
    private val logic: LoyaltyCategoriesLauncherBusinessLogic,
    private val monthCategoriesState: MonthCategoriesAction,
    private val emptyState: CategoriesState.Empty
) {

    suspend fun invoke() {
        // The action passed in must be MonthCategoriesLoadSuccess; any other variant makes this
        // cast throw ClassCastException.
        val categoriesState = monthCategoriesState as MonthCategoriesAction.MonthCategoriesLoadSuccess
        logic.showEffect(
            SeldaDor.ChooseCategories(
                hasChoosableCategories = categoriesState.hasChoosableCategories,
                isNeedOpenCategoriesChoice = emptyState.isNeedOpenCategoriesChoice
            )
        )
    }
}
