package galvaren

import app.cardupdate.UnlinkedCardsUpdate
import cards.linked.ElsaRo2

interface GalvaRenInteractor {

    /**
     * Load linked cards
     */
    suspend fun loadCards(): UnlinkedCardsUpdate

    /**
     * Marks the card with cardId as unlinked and returns the updated list.
     */
    fun selectCard(items: List<ElsaRo2>, cardId: String): UnlinkedCardsUpdate
}
