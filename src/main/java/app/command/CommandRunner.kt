/*
 * Sends edit-budget commands to the executor and returns the resulting action.
 */
package app.command

import app.actions.CommandExecutor
import app.budget.command.DeleteBudgetCommand
import editbudget.EditBudgetAction
import ru.evtatia.sdk.march.Command

class CommandRunner(
    private val commandExecutor: CommandExecutor<EditBudgetAction, DeleteBudgetCommand<EditBudgetAction>>
) {
    suspend fun execute(command: Command<*, EditBudgetAction>): EditBudgetAction {
        // Only DeleteBudgetCommand is supported; any other command throws an
        // IllegalStateException.
        return when (command) {
            is DeleteBudgetCommand -> commandExecutor.execute(command)
            else -> error("can't execute command $command")
        }
    }
}
