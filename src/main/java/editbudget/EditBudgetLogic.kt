package editbudget

import ru.quasano.money.pfm.periodBudgets.editBudget.EditBudgetState
import ru.evtatia.sdk.march.Command

/**
 * Returns the next state, an optional command whose result re-enters as an action, and an optional
 * effect for the screen.
 */
interface EditBudgetLogic : (EditBudgetState, EditBudgetAction) -> Triple<EditBudgetState, Command<*, EditBudgetAction>?, EditBudgetEffect?> {

    override fun invoke(
        state: EditBudgetState,
        action: EditBudgetAction
    ): Triple<EditBudgetState, Command<*, EditBudgetAction>?, EditBudgetEffect?>
}
