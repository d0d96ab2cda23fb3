/*
 * Dispatches a command to one of three executors by its runtime type and returns the view action
 * that executor builds.
 */
package offers.command

import offers.launcher.contract.OffersViewAction
import ru.evtatia.sdk.march.Command

internal class CommandRouter(
    private val openOfferExecutor: CommandExecutor<OffersViewAction, OpenOfferCommand<OffersViewAction>>,
    private val loadOffersExecutor: CommandExecutor<OffersViewAction, LoadOffersCommand<OffersViewAction>>,
    private val sendOfferEventExecutor: CommandExecutor<OffersViewAction, SendOfferEventCommand<OffersViewAction>>,
) {

    suspend fun execute(command: Command<*, OffersViewAction>): OffersViewAction {
        // Matching is by class only, so a new command type needs both an executor passed to the
        // constructor and a branch here; any other command throws IllegalStateException through
        // error.
        return when (command) {
            is OpenOfferCommand -> openOfferExecutor.execute(command)
            is LoadOffersCommand -> loadOffersExecutor.execute(command)
            is SendOfferEventCommand -> sendOfferEventExecutor.execute(command)
            else -> error("can't execute command $command")
        }
    }
}
