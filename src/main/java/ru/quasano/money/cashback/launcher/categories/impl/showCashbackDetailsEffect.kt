package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import app.cashback.MonthCategoriesAction

/**
 * Precondition: month must be MonthCategoriesAction.CashbackSelect, otherwise the cast throws
 * ClassCastException.
 */
internal suspend fun LoyaltyCategoriesLauncherBusinessLogic.showCashbackDetailsEffect(month: MonthCategoriesAction) {
    showEffect(SeldaDor.OpenCashbackDetails((month as MonthCategoriesAction.CashbackSelect).data))
}
