/*
 * Same steps as ShowEmptyState: scope.c() goes to the business logic's showState, and the month
 * categories action it returns is passed back unchanged.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal class ShowEmptyStateAgain(
    private val logic: LoyaltyCategoriesLauncherBusinessLogic,
    private val scope: f_2.a_2<CategoriesState.Empty, MonthCategoriesAction>
) {

    suspend fun invoke(): MonthCategoriesAction {
        return logic.showState(scope.c())
    }
}
