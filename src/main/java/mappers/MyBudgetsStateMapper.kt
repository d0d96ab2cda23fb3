/*
 * Maps each case of a period's budget state to one ViewState for the screen. The failure case
 * builds an error whose title comes from the failure message provider and whose description is the
 * retry string, with the error icon. The when is an expression without an else branch, so it must
 * cover every state type.
 */
package mappers

import android.content.res.Resources
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.datetime.format.MoneyFormatter
import app.events.CoreStrings
import app.resources.first.IconResources
import budget.CreateBudgetStrings
import budgets.Budget
import pfm.NameRes
import ru.quasano.money.pfm.periodBudgets.myBudgets.MyBudgetsPeriodState
import spending.period.format.SpendingAmountFormatter

/**
 * Turns the state of the budgets of a period into what the state flipper shows: a budget without
 * a category is shown as the uniting budget, and a period without budgets as the empty state.
 */
fun MyBudgetsPeriodState.mapToCoreState(
    resources: Resources,
    moneyFormatter: MoneyFormatter,
    failureMessageProvider: FailureMessageProvider
): ViewState<List<Budget>> {
    // The Empty state means no data yet, so it shows loading. Only a Content whose budget list is
    // empty shows the empty screen.
    return when (this) {
        is MyBudgetsPeriodState.Empty -> ViewState.Loading
        is MyBudgetsPeriodState.Content -> if (content.budgets.isEmpty()) {
            ViewState.Empty(title = resources.getString(NameRes.myBudgetsEmptyTitle))
        } else {
            // Each Budget keeps its source item. Its amount is formatted with that item's own
            // currency code, so budgets in different currencies each show their own currency.
            ViewState.Content(
                content.budgets.map { item ->
                    Budget(
                        id = item.categoryId,
                        title = item.categoryName
                            ?: resources.getString(CreateBudgetStrings.budget_uniting_category),
                        value = SpendingAmountFormatter.formatAmount(
                            moneyFormatter,
                            item.budgetSpending.value,
                            item.budgetSpending.currencyCode
                        ),
                        item = item
                    )
                }
            )
        }
        is MyBudgetsPeriodState.Error -> ViewState.Error(
            title = failureMessageProvider.getFailureMessage(failure).toString(),
            description = resources.getString(CoreStrings.RETRY),
            icon = IconResources.ERROR
        )
    }
}
