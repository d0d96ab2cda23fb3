package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

/**
 * Передаёт текущее состояние ошибки в showState
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.errorActionShowState(
        scope: f_2.a_2<CategoriesState.Error, MonthCategoriesAction>): MonthCategoriesAction {
    // The result of showState on the value from scope.c() is returned unchanged as the new
    // MonthCategoriesAction.
    return showState(scope.c())
}
