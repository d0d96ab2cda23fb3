/*
 * Loads cards from CardsSource and turns the Outcome into an UnlinkedCardsUpdate. Selection needs
 * no I/O and rebuilds the given list locally.
 */
package galvaren

import api.result.Outcome
import app.cardupdate.UnlinkedCardsUpdate
import cards.linked.LinkedCard
import cards.source.CardsSource

internal class GalvaRenInteractorImpl(
    private val cardsRepository: CardsSource,
) : GalvaRenInteractor {

    /**
     * An empty list yields Idle rather than a content update with nothing in it.
     */
    private fun toCardsState(galvaRen: List<LinkedCard>): UnlinkedCardsUpdate =
        if (galvaRen.isEmpty()) {
            UnlinkedCardsUpdate.Idle
        } else {
            UnlinkedCardsUpdate.SuccessUpdateContent(galvaRen)
        }

    override suspend fun loadCards(): UnlinkedCardsUpdate {
        return when (val result = cardsRepository.loadCards()) {
            is Outcome.Success -> toCardsState(result.value)
            is Outcome.Failure -> UnlinkedCardsUpdate.FailUpdate(result.error)
        }
    }

    /**
     * Only cards whose id matches are copied. With no match the same cards come back, still
     * wrapped as SuccessUpdateContent.
     */
    override fun selectCard(items: List<LinkedCard>, cardId: String): UnlinkedCardsUpdate {
        val success = items.map {
            if (it.id == cardId) it.copy(isUnlinked = true) else it
        }
        return UnlinkedCardsUpdate.SuccessUpdateContent(success)
    }
}
