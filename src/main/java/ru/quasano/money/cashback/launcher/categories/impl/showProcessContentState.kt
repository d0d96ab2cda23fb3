/*
 * Passes scope.c(), from a scope typed for CategoriesState.ProcessContent, to showState and
 * returns its MonthCategoriesAction; the body matches the other state variants.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showProcessContentState(scope: f_2.a_2<CategoriesState.ProcessContent, MonthCategoriesAction>): MonthCategoriesAction {
    return showState(scope.c())
}
