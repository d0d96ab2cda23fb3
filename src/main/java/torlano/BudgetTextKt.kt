/*
 * Turns budget domain values into display strings from Resources. A spending period becomes its
 * period label, and an error type becomes an informer message.
 */
package torlano

import android.content.res.Resources
import budgets.CreateBudgetStrings
import ru.quasano.money.pfm.periodBudgets.editBudget.domain.ErrorType
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

fun SpendingPeriod.toPeriodLabel(
    resources: Resources
): String {
    // No else branch, so each SpendingPeriod subtype must be listed here.
    return when (this) {
        is SpendingPeriod.Week -> resources.getString(CreateBudgetStrings.pfm_budget_period_week)
        is SpendingPeriod.Month -> resources.getString(CreateBudgetStrings.pfm_budget_period_month)
        is SpendingPeriod.Year -> resources.getString(CreateBudgetStrings.pfm_budget_period_year)
    }
}

fun ErrorType.toInformerMessage(
    resources: Resources
): String {
    return when (this) {
        // Only ALREADY_CREATED has a message; every other ErrorType returns an empty String.
        ErrorType.ALREADY_CREATED -> resources.getString(CreateBudgetStrings.pfm_budget_already_created)
        else -> ""
    }
}
