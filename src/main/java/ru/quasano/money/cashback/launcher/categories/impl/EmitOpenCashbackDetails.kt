package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import app.cashback.MonthCategoriesAction

/**
 * The cast throws ClassCastException unless state is MonthCategoriesAction.CashbackSelect.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.emitOpenCashbackDetails(
    state: MonthCategoriesAction
) = showEffect(SeldaDor.OpenCashbackDetails((state as MonthCategoriesAction.CashbackSelect).data))
