/*
 * Suspends on interactor.loadAction exactly like loadCategoriesFromContent; nothing here depends
 * on process content.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction

internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadCategoriesFromProcessContent(): MonthCategoriesAction {
    return interactor.loadAction()
}
