package offers.command2

import api.result.Outcome
import ru.quasano.money.offers.details.OfferDetails
import ru.evtatia.sdk.march.Command

internal class OfferCommandsRunner(
    private val offerCommandsExecutor: CommandExecutor<OfferDetails.Action, OfferCommands<Outcome<*>, OfferDetails.Action>>,
) {

    /**
     * The cast is unchecked, so passing a non-offer command fails inside the executor with a
     * ClassCastException.
     */
    suspend fun runCommand(command: Command<*, OfferDetails.Action>): OfferDetails.Action {
        // Narrows the generic March command to an offer command for the executor
        return offerCommandsExecutor.execute(command as OfferCommands<Outcome<*>, OfferDetails.Action>)
    }
}
