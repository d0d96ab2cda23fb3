/*
 * Runs a command through the budget-update executor and returns the action that executor produces.
 * Any command other than UpdateBudgetCommand throws IllegalStateException.
 */
package app.editbudget

import app.actions.CommandExecutor
import app.budget.command.UpdateBudgetCommand
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueAction
import ru.evtatia.sdk.march.Command

class EditValueCommandRunner(
    private val commandExecutor: CommandExecutor<EditBudgetValueAction, UpdateBudgetCommand<EditBudgetValueAction>>,
) {

    /**
     * The cast is unchecked because the generic argument is erased at runtime.
     */
    suspend fun execute(command: Command<*, EditBudgetValueAction>): EditBudgetValueAction = when (command) {
        is UpdateBudgetCommand<*> -> commandExecutor.execute(command as UpdateBudgetCommand<EditBudgetValueAction>)
        else -> throw IllegalStateException("can't execute command $command")
    }
}
