/*
 * Hands scope.c() to the business logic's showState and returns its month categories action; the
 * scope's first type argument ties this step to CategoriesState.Empty.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal class ShowEmptyState(
    private val logic: LoyaltyCategoriesLauncherBusinessLogic,
    private val scope: f_2.a_2<CategoriesState.Empty, MonthCategoriesAction>
) {

    suspend fun invoke(): MonthCategoriesAction {
        return logic.showState(scope.c())
    }
}
