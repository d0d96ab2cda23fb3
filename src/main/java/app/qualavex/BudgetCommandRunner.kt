package app.qualavex

import commands.CommandExecutor
import ru.evtatia.sdk.march.Command
import fennolia.state.FennoLiaAction
import budgetcommands.BudgetCommand

class BudgetCommandRunner(
    budgetCommandExecutor: CommandExecutor<FennoLiaAction, BudgetCommand<FennoLiaAction>>
) {

    private val commandExecutor = budgetCommandExecutor

    /**
     * Only budget commands are supported; anything else throws an IllegalStateException instead of
     * being ignored.
     */
    suspend fun execute(command: Command<*, FennoLiaAction>): FennoLiaAction {
        return when (command) {
            is BudgetCommand<*> -> commandExecutor.execute(command as BudgetCommand<FennoLiaAction>)
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
