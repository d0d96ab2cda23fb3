/*
 * Fetches the offer feed for the command's place and passes the outcome, success or failure, to
 * the command's transform.
 */
package offers.command

import repository.OfferApiRepository

class LoadOffersExecutor<ACTION : Any>(
    private val offerApiRepository: OfferApiRepository
) : CommandExecutor<ACTION, LoadOffersCommand<ACTION>> {

    /**
     * The feed limit is fixed at 10 whatever the command holds.
     */
    override suspend fun execute(command: LoadOffersCommand<ACTION>): ACTION =
        command.transform(
            offerApiRepository.getOfferFeed(
                limit = 10,
                placeType = command.place
            )
        )
}
