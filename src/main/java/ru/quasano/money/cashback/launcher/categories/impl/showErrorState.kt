/*
 * Error counterpart of showContentState: the scope is typed for CategoriesState.Error, and
 * showState's MonthCategoriesAction is returned to the caller.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showErrorState(scope: f_2.a_2<CategoriesState.Error, MonthCategoriesAction>): MonthCategoriesAction {
    return showState(scope.c())
}
