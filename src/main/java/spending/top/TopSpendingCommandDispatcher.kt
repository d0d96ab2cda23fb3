package spending.top

import budgets.BudgetAction
import app.actions.CommandExecutor
import topspending.TopSpendingLoadCommand
import ru.evtatia.sdk.march.Command

class TopSpendingCommandDispatcher(
    private val topSpendingCommandExecutor: CommandExecutor<BudgetAction, TopSpendingLoadCommand<BudgetAction>>
) {

    /**
     * Only TopSpendingLoadCommand is supported; any other command throws IllegalStateException
     * rather than being ignored, so new command types must be added here.
     */
    suspend fun execute(command: Command<*, out BudgetAction>): BudgetAction {
        return when (command) {
            is TopSpendingLoadCommand -> topSpendingCommandExecutor.execute(command)
            else -> error("can't execute command $command")
        }
    }
}
