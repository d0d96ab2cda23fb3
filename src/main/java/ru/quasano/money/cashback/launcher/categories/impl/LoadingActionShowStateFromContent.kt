package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.f_2

/**
 * Передаёт текущее состояние контента категорий в showState
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadingActionShowStateFromContent(
        scope: f_2.a_2<CategoriesState.Content, MonthCategoriesAction>): MonthCategoriesAction {
    // The scope is typed to the Content state; the showState result becomes the returned
    // MonthCategoriesAction.
    return showState(scope.c())
}
