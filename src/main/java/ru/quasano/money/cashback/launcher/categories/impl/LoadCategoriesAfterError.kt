/*
 * Runs the same interactor load as LoadCategories and returns the resulting month categories
 * action unchanged.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction

internal class LoadCategoriesAfterError(private val logic: LoyaltyCategoriesLauncherBusinessLogic) {

    suspend fun invoke(): MonthCategoriesAction {
        return logic.interactor.loadAction()
    }
}
