package offers.command

import offers.api.repository.OfferApiRepository

class LoadOffersExecutor<ACTION : Any>(
    private val offerApiRepository: OfferApiRepository
) : CommandExecutor<ACTION, LoadOffersCommand<ACTION>> {

    /**
     * Always requests at most 10 offers, whatever the placement.
     */
    override suspend fun execute(command: LoadOffersCommand<ACTION>): ACTION =
        command.transform(
            offerApiRepository.getOffers(
                limit = 10,
                placement = command.place
            )
        )
}
