/*
 * Turns a loaded compound budget result into a BudgetAction. On success it copies each item's
 * category id, name and spending into a MyBudgetItem and tags the content with a budget type taken
 * from the filter period. On failure it passes the error on unchanged.
 */
package pfm.budgets.analytics

import api.result.Outcome
import budgets.BudgetAction
import budgetList.CompoundBudgetModel
import budgets.content.MyBudgetsContent
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetType
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

fun responseToAction(response: Outcome<CompoundBudgetModel>): BudgetAction {
    return when (response) {
        is Outcome.Success -> {
            // Only categoryId, categoryName and budgetSpending are copied into each MyBudgetItem;
            // an empty item list yields content with no budgets.
            val budgets = response.value.list.items.map { item ->
                MyBudgetItem(
                    categoryId = item.categoryId,
                    categoryName = item.categoryName,
                    budgetSpending = item.budgetSpending
                )
            }
            BudgetAction.HandleLoadDataSuccess(
                MyBudgetsContent(
                    budgets = budgets,
                    type = toBudgetType(response.value.filters.period)
                )
            )
        }
        is Outcome.Failure -> BudgetAction.HandleLoadDataFailure(response.error)
    }
}

/**
 * Week maps to Weekly, Month to Monthly and Year to Yearly; the when has no else branch, so a new
 * period kind needs its own branch here.
 */
private fun toBudgetType(period: SpendingPeriod): MyBudgetType {
    return when (period) {
        is SpendingPeriod.Week -> MyBudgetType.Weekly
        is SpendingPeriod.Month -> MyBudgetType.Monthly
        is SpendingPeriod.Year -> MyBudgetType.Yearly
    }
}
