/*
 * Asks the business logic's interactor to load and returns the resulting month categories action
 * unchanged.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction

internal class LoadCategories(private val logic: LoyaltyCategoriesLauncherBusinessLogic) {

    suspend fun invoke(): MonthCategoriesAction {
        return logic.interactor.loadAction()
    }
}
