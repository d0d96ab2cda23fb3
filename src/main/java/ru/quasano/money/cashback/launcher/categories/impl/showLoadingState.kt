/*
 * Same pattern for CategoriesState.Loading: scope.c() goes to showState, and the caller suspends
 * until showState returns a MonthCategoriesAction.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showLoadingState(scope: f_2.a_2<CategoriesState.Loading, MonthCategoriesAction>): MonthCategoriesAction {
    return showState(scope.c())
}
