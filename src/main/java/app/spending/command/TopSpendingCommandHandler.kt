/*
 * Routes top-spending commands to the single executor it holds.
 */
package app.spending.command

import app.actions.CommandExecutor
import topspending.TopSpendingAction
import ru.evtatia.sdk.march.Command

class TopSpendingCommandHandler(
    private val topSpendingCommandExecutor: CommandExecutor<TopSpendingAction, GetTopSpendingPeriodCommand<TopSpendingAction>>
) {

    suspend fun executeCommand(command: Command<*, TopSpendingAction>): TopSpendingAction {
        // Only GetTopSpendingPeriodCommand is handled, and the is check smart-casts it for the
        // executor. Any other Command raises an IllegalStateException that names the command.
        return when (command) {
            is GetTopSpendingPeriodCommand -> topSpendingCommandExecutor.execute(command)
            else -> throw IllegalStateException("can't execute command $command")
        }
    }
}
