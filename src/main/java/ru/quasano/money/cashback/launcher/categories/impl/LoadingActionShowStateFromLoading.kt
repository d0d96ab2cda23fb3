/*
 * Forwards the value of a scope typed to CategoriesState.Loading to showState and returns the
 * resulting MonthCategoriesAction without altering it.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

/**
 * Передаёт текущее состояние загрузки категорий в showState
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadingActionShowStateFromLoading(
        scope: f_2.a_2<CategoriesState.Loading, MonthCategoriesAction>): MonthCategoriesAction {
    return showState(scope.c())
}
