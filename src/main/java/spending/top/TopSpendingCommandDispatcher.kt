package spending.top

import budgets.BudgetAction
import app.actions.CommandExecutor
import app.budget.command.MyBudgetsCommand
import ru.evtatia.sdk.march.Command

class TopSpendingCommandDispatcher(
    private val topSpendingCommandExecutor: CommandExecutor<BudgetAction, MyBudgetsCommand<BudgetAction>>
) {

    /**
     * Only MyBudgetsCommand is supported; any other command throws IllegalStateException
     * rather than being ignored, so new command types must be added here.
     */
    suspend fun execute(command: Command<*, BudgetAction>): BudgetAction {
        return when (command) {
            is MyBudgetsCommand -> topSpendingCommandExecutor.execute(command)
            else -> error("can't execute command $command")
        }
    }
}
