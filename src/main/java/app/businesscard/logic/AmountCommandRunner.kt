/*
 * Routes an amount command to an executor chosen by its class and returns the TransferAmountAction
 * that executor produces. AmountCommand goes to formatAmountCommandExecutor and AmountPairCommand
 * goes to formatSaveAmountCommandExecutor. Any other command throws IllegalStateException.
 */
package app.businesscard.logic

import app.actions.AmountCommand
import app.actions.AmountPairCommand
import app.actions.CommandExecutor
import ru.quasano.money.business_card.TransferAmountAction as Action2
import ru.evtatia.sdk.march.Command

class AmountCommandRunner(
    private val formatAmountCommandExecutor: CommandExecutor<Action2, AmountCommand<Action2>>,
    private val formatSaveAmountCommandExecutor: CommandExecutor<Action2, AmountPairCommand<Action2>>,
) {

    suspend fun runCommand(
        command: Command<*, out Action2>,
    ): Action2 =
        when (command) {
            is AmountCommand<*> -> {
                formatAmountCommandExecutor.execute(command as AmountCommand<Action2>)
            }
            is AmountPairCommand<*> -> {
                formatSaveAmountCommandExecutor.execute(command as AmountPairCommand<Action2>)
            }
            else -> {
                throw IllegalStateException("can't execute command $command")
            }
        }

}
