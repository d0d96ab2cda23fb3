package offers.command2

import api.result.Outcome
import ru.quasano.money.offers.details.OfferDetailsEvent
import ru.evtatia.sdk.march.Command

internal class OfferCommandsRunner(
    private val offerCommandsExecutor: CommandExecutor<OfferDetailsEvent, OfferCommands<Outcome<*>, OfferDetailsEvent>>,
) {

    /**
     * The cast is unchecked, so passing a non-offer command fails inside the executor with a
     * ClassCastException.
     */
    suspend fun runCommand(command: Command<*, OfferDetailsEvent>): OfferDetailsEvent {
        // Narrows the generic March command to an offer command for the executor
        return offerCommandsExecutor.execute(command as OfferCommands<Outcome<*>, OfferDetailsEvent>)
    }
}
