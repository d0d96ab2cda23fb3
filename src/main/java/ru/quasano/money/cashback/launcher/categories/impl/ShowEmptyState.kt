package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesState
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

internal class ShowEmptyState(
    private val logic: LoyaltyCategoriesLauncherBusinessLogic,
    private val scope: f_2.a_2<CategoriesState.Empty, MonthCategoriesState>
) {

    suspend fun invoke(): MonthCategoriesState {
        // Returns whatever showState yields, so the displayed state and the returned value stay
        // the same object.
        return logic.showState(scope.c())
    }
}
