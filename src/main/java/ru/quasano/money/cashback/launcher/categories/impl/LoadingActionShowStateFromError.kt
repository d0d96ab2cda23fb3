/*
 * Hands the value from a scope typed to CategoriesState.Error to showState and returns its action.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

/**
 * Передаёт текущее состояние ошибки в showState при обработке загрузки
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadingActionShowStateFromError(
        scope: f_2.a_2<CategoriesState.Error, MonthCategoriesAction>): MonthCategoriesAction {
    // No error-specific work happens here, and the action from showState is returned unchanged.
    return showState(scope.c())
}
