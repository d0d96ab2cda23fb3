/*
 * Reducer contract as a function type: given the current period state and an action, it returns
 * the next state, an optional command and an optional effect.
 */
package budgets

import ru.quasano.money.pfm.periodBudgets.myBudgets.MyBudgetsPeriodState
import ru.evtatia.sdk.march.Command

interface BudgetReducer :
    (MyBudgetsPeriodState, BudgetAction) -> Triple<MyBudgetsPeriodState, Command<*, BudgetAction>?, BudgetEffect?> {

    override fun invoke(
        state: MyBudgetsPeriodState,
        action: BudgetAction
    ): Triple<MyBudgetsPeriodState, Command<*, BudgetAction>?, BudgetEffect?>
}
