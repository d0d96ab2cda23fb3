/*
 * Runs a command through the budget-load executor and returns the resulting action. Only
 * LoadCommand is accepted, and any other command throws IllegalStateException.
 */
package app.qualavex

import app.actions.CommandExecutor
import ru.evtatia.sdk.march.Command
import fennolia.state.FennoLiaAction
import ru.quasano.money.pfm.qualaVex.budget.domain.command.LoadCommand

class BudgetCommandRunner(
    budgetCommandExecutor: CommandExecutor<FennoLiaAction, LoadCommand<FennoLiaAction>>
) {

    private val commandExecutor = budgetCommandExecutor

    suspend fun execute(command: Command<*, FennoLiaAction>): FennoLiaAction {
        return when (command) {
            is LoadCommand<*> -> commandExecutor.execute(command as LoadCommand<FennoLiaAction>)
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
