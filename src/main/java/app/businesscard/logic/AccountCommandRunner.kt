/*
 * Sends an account-number command to its executor and returns the resulting event. Any other
 * command type fails with IllegalStateException.
 */
package app.businesscard.logic

import app.actions.AccountNumberCommand
import app.actions.CommandExecutor
import ru.quasano.money.business_card.Event
import ru.evtatia.sdk.march.Command

class AccountCommandRunner(
    private val getAccountCommandExecutor: CommandExecutor<Event, AccountNumberCommand<Event>>,
) {

    suspend fun runCommand(
        command: Command<*, out Event>,
    ): Event =
        when (command) {
            is AccountNumberCommand<*> -> {
                // Generic arguments are erased at runtime, so only the class is checked before
                // this cast to the Event-typed command.
                getAccountCommandExecutor.execute(command as AccountNumberCommand<Event>)
            }
            else -> {
                throw IllegalStateException("can't execute command $command")
            }
        }
}
