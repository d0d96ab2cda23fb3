/*
 * Passes whatever scope.c() yields to showState and returns showState's MonthCategoriesAction; the
 * scope's type parameters tie it to CategoriesState.Content.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showContentState(scope: f_2.a_2<CategoriesState.Content, MonthCategoriesAction>): MonthCategoriesAction {
    return showState(scope.c())
}
