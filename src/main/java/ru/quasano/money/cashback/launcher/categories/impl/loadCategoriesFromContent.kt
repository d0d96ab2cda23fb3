/*
 * Returns the interactor's MonthCategoriesAction unchanged, suspending until loadAction completes.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction

internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadCategoriesFromContent(): MonthCategoriesAction {
    return interactor.loadAction()
}
