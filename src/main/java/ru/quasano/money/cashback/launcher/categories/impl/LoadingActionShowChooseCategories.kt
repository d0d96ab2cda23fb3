/*
 * Emits a ChooseCategories effect that pairs the load result's hasChoosableCategories flag with
 * the loading state's isNeedOpenCategoriesChoice flag.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import app.cashback.MonthCategoriesAction
import ru.quasano.money.cashback.launcher.categories.CategoriesState

/**
 * Отображает выбор категорий
 *
 * @param state результат загрузки, ожидается [MonthCategoriesAction.MonthCategoriesLoadSuccess]
 * @param loading состояние загрузки категорий
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadingActionShowChooseCategories(
        state: MonthCategoriesAction, loading: CategoriesState.Loading) {
    // The cast throws ClassCastException for any other MonthCategoriesAction, so callers must pass
    // a MonthCategoriesLoadSuccess.
    showEffect(SeldaDor.ChooseCategories(
            hasChoosableCategories = (state as MonthCategoriesAction.MonthCategoriesLoadSuccess).hasChoosableCategories,
            isNeedOpenCategoriesChoice = loading.isNeedOpenCategoriesChoice))
}
