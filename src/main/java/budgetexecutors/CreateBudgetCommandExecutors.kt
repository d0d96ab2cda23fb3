package budgetexecutors

import app.actions.CommandExecutor
import app.budget.command.CheckBudgetCommand
import app.budget.command.UpdateBudgetCommand
import pfm.budget.create.CreateBudgetAction
import ru.evtatia.sdk.march.Command

/**
 * Routes the commands of the create-budget feature to their executors: [UpdateBudgetCommand]
 * creates the budget, [CheckBudgetCommand] checks the edited content. Any other command throws
 * IllegalStateException.
 */
class CreateBudgetCommandExecutors(
    private val createCommandExecutor: CommandExecutor<CreateBudgetAction, UpdateBudgetCommand<CreateBudgetAction>>,
    private val checkCommandExecutor: CommandExecutor<CreateBudgetAction, CheckBudgetCommand<CreateBudgetAction>>
) {
    suspend fun execute(command: Command<*, CreateBudgetAction>): CreateBudgetAction {
        return when (command) {
            is UpdateBudgetCommand -> createCommandExecutor.execute(command)
            is CheckBudgetCommand -> checkCommandExecutor.execute(command)
            else -> error("can't execute command $command")
        }
    }
}
