/*
 * Reports a viewable impression for one offer through the repository and hands the outcome to the
 * command's transform.
 */
package offers.command

import api.error.TechnicalFailure2
import api.result.Outcome
import repository.OfferApiRepository
import offers2.Event
import ru.quasano.money.offers.api.model.EventType

class SendOfferEventExecutor<ACTION : Any>(
    private val offerApiRepository: OfferApiRepository
) : CommandExecutor<ACTION, SendOfferEventCommand<ACTION>> {

    /**
     * Position must be below offers.size: with three offers, position 3 yields a Failure holding
     * TechnicalFailure2 and no repository call is made.
     */
    override suspend fun execute(command: SendOfferEventCommand<ACTION>): ACTION =
        if (command.position < command.offers.size) {
            command.offers[command.position].let {
                // One event per call, built from the offer's id with the command's position and
                // place, then sent as a single-element list.
                val event = Event(EventType.VIEWABLE_IMPRESSION, it.id, command.position, command.place)
                offerApiRepository.sendImpressions(command.impressionId, listOf(event))
            }.let {
                // The repository's Outcome, success or failure, reaches transform unchanged.
                command.transform(it)
            }
        } else {
            // position outside of the offer list is reported as a technical failure
            command.transform(Outcome.Failure(TechnicalFailure2()))
        }
}
