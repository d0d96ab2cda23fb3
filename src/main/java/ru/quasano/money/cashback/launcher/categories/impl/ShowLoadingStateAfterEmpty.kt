/*
 * Like ShowErrorLoadingState, passes scope.c() from a Loading-typed scope to the business logic's
 * showState and returns the month categories action it yields.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal class ShowLoadingStateAfterEmpty(
    private val logic: LoyaltyCategoriesLauncherBusinessLogic,
    private val scope: f_2.a_2<CategoriesState.Loading, MonthCategoriesAction>
) {

    suspend fun invoke(): MonthCategoriesAction {
        return logic.showState(scope.c())
    }
}
