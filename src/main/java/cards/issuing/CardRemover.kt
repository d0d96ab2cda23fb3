package cards.issuing

import api.cards.CardsService
import api.result.Outcome

interface CardRemover {

    /**
     * Closes the card identified by id and reports the outcome as a Unit result.
     */
    suspend fun remove(id: String): Outcome<Unit>

    companion object {

        // Factory that hides the internal implementation behind the interface.
        fun create(
            cardService: CardsService,
            cardsRepository: CardsCache
        ): CardRemover {
            return CardRemoverImpl(cardService, cardsRepository)
        }
    }
}
