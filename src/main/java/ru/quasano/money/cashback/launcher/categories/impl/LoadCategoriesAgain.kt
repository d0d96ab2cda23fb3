/*
 * Performs that identical interactor load once more, passing its month categories action straight
 * back to the caller.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction

internal class LoadCategoriesAgain(private val logic: LoyaltyCategoriesLauncherBusinessLogic) {

    suspend fun invoke(): MonthCategoriesAction {
        return logic.interactor.loadAction()
    }
}
