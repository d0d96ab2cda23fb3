package cards.issuing

import api.cards.CardsService
import api.result.Outcome
import cards.api.CloseCardRequest

internal class CardRemoverImpl(
    private val cardService: CardsService,
    private val cardsRepository: CardsCache
) : CardRemover {

    /**
     * The card is removed from the local cache only after the service confirms the close, so a
     * failed request leaves the cached card in place.
     */
    override suspend fun remove(id: String): Outcome<Unit> {
        return when (val result = cardService.closeCard(CloseCardRequest(id))) {
            is Outcome.Success -> {
                // Deletion happens before success is returned, so callers that reload the cache
                // right after will not see the closed card.
                cardsRepository.deleteCard(id)
                Outcome.Success(Unit)
            }
            is Outcome.Failure -> result
        }
    }
}
