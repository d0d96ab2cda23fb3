package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

/**
 * Передаёт текущее состояние пустых категорий в showState при обработке загрузки
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadingActionShowStateFromEmpty(
        scope: f_2.a_2<CategoriesState.Empty, MonthCategoriesAction>): MonthCategoriesAction {
    // The scope is typed to the Empty state, so only that branch can reach this call; the
    // showState result is returned as is.
    return showState(scope.c())
}
