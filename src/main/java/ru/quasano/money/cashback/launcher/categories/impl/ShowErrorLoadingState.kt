/*
 * Hands scope.c() to the business logic's showState and returns the resulting month categories
 * action; the scope here is typed to CategoriesState.Loading.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal class ShowErrorLoadingState(
    private val logic: LoyaltyCategoriesLauncherBusinessLogic,
    private val scope: f_2.a_2<CategoriesState.Loading, MonthCategoriesAction>
) {

    suspend fun invoke(): MonthCategoriesAction {
        return logic.showState(scope.c())
    }
}
