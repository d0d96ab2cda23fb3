package ru.quasano.money.pfm.periodBudgets.myBudgets.impl

import app.budget.command.MyBudgetsCommand
import budgets.BudgetAction
import budgets.BudgetEffect
import budgets.BudgetReducer
import pfm.budgets.analytics.responseToAction
import ru.quasano.money.pfm.periodBudgets.myBudgets.MyBudgetsPeriodState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.c

/**
 * Reducer of the budgets of a period: a load result replaces the state whatever it was, and
 * [BudgetAction.BudgetNoOp] (retry, edit results and reloads) goes back to Empty and loads the
 * budgets again.
 */
internal class MyBudgetPeriodBusinessLogic : BudgetReducer {

    override fun invoke(
        state: MyBudgetsPeriodState,
        action: BudgetAction
    ): Triple<MyBudgetsPeriodState, Command<*, BudgetAction>?, BudgetEffect?> {
        return when (action) {
            is BudgetAction.HandleLoadDataSuccess -> a(MyBudgetsPeriodState.Content(action.content))
            is BudgetAction.HandleLoadDataFailure -> a(MyBudgetsPeriodState.Error(action.failure))
            BudgetAction.BudgetNoOp -> c(MyBudgetsPeriodState.Empty, MyBudgetsCommand(::responseToAction))
        }
    }
}
