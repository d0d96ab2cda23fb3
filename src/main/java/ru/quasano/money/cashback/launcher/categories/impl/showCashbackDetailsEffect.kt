package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import app.cashback.MonthCategoriesState

/**
 * Precondition: month must be MonthCategoriesState.CashbackSelect, otherwise the cast throws
 * ClassCastException.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showCashbackDetailsEffect(month: MonthCategoriesState) {
    showEffect(SeldaDor.OpenCashbackDetails((month as MonthCategoriesState.CashbackSelect).data))
}
