/*
 * Types the create-budget reducer as a function from state and action to a Triple: the next state,
 * an optional Command typed on CreateBudgetAction, and an optional outcome.
 */
package pfm.budget.create

import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetState
import ru.evtatia.sdk.march.Command

interface CreateBudgetReducer : (CreateBudgetState, CreateBudgetAction) -> Triple<CreateBudgetState, Command<*, CreateBudgetAction>?, CreateBudgetOutcome?> {

    override fun invoke(
        state: CreateBudgetState,
        action: CreateBudgetAction
    ): Triple<CreateBudgetState, Command<*, CreateBudgetAction>?, CreateBudgetOutcome?>
}
