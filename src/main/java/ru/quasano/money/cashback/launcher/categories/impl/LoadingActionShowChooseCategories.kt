package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import app.cashback.MonthCategoriesState
import ru.quasano.money.cashback.launcher.categories.CategoriesState

/**
 * Отображает выбор категорий
 *
 * @param state результат загрузки, ожидается [MonthCategoriesState.MonthCategoriesLoadSuccess]
 * @param loading состояние загрузки категорий
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.loadingActionShowChooseCategories(
        state: MonthCategoriesState, loading: CategoriesState.Loading) {
    // The cast throws ClassCastException unless state is MonthCategoriesLoadSuccess, so callers
    // must pass only a successful load result; sendCategories comes from the loading state, not
    // from the result.
    showEffect(SeldaDor.ChooseCategories(
            hasChoosableCategories = (state as MonthCategoriesState.MonthCategoriesLoadSuccess).hasChoosableCategories,
            isNeedOpenCategoriesChoice = loading.isNeedOpenCategoriesChoice))
}
