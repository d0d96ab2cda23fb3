package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesState

/**
 * Uses the same interactor.loadAction as the content-state load path.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadCategoriesFromProcessContent(): MonthCategoriesState {
    return interactor.loadAction()
}
