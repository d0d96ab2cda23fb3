package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import app.cashback.MonthCategoriesState

/**
 * The cast throws ClassCastException unless state is MonthCategoriesState.CashbackSelect.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.emitOpenCashbackDetails(
    state: MonthCategoriesState
) = showEffect(SeldaDor.OpenCashbackDetails((state as MonthCategoriesState.CashbackSelect).data))
