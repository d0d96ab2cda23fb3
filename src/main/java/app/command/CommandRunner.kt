package app.command

import budget.EditBudgetAction
import commands.DeleteBudgetCommand
import pfm.CommandExecutor
import ru.evtatia.sdk.march.Command

/**
 * Routes commands to the one executor it holds; only DeleteBudgetCommand is supported, anything
 * else throws IllegalStateException.
 */
class CommandRunner(
    private val commandExecutor: CommandExecutor<EditBudgetAction, DeleteBudgetCommand<EditBudgetAction>>
) {
    suspend fun execute(command: Command<*, EditBudgetAction>): EditBudgetAction {
        return when (command) {
            is DeleteBudgetCommand -> commandExecutor.execute(command)
            else -> error("can't execute command $command")
        }
    }
}
