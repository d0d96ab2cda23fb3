package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesState

/**
 * Entered from the content state; loading comes only from interactor.loadAction.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadCategoriesFromContent(): MonthCategoriesState {
    return interactor.loadAction()
}
