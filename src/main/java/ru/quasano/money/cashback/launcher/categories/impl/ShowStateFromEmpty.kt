/*
 * Same path as the Content variant, but for a scope typed over CategoriesState.Empty.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

/**
 * Returns whatever action showState yields for scope.c().
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showStateFromEmpty(
    scope: f_2.a_2<CategoriesState.Empty, MonthCategoriesAction>
): MonthCategoriesAction = showState(scope.c())
