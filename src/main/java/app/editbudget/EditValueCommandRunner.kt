package app.editbudget

import commands.CommandExecutor
import budgetvalue.BudgetValueCommand
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueAction
import ru.evtatia.sdk.march.Command

class EditValueCommandRunner(
    private val commandExecutor: CommandExecutor<EditBudgetValueAction, BudgetValueCommand<EditBudgetValueAction>>,
) {

    /**
     * Only budget value commands can run here; any other command throws, so new command types must
     * be routed before reaching this runner.
     */
    suspend fun execute(command: Command<*, EditBudgetValueAction>): EditBudgetValueAction = when (command) {
        is BudgetValueCommand<*> -> commandExecutor.execute(command as BudgetValueCommand<EditBudgetValueAction>)
        else -> throw IllegalStateException("can't execute command $command")
    }
}
