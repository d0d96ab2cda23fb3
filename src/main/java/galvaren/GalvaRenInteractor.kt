/*
 * Contract for loading linked cards and for selecting one card; each call yields an
 * UnlinkedCardsUpdate.
 */
package galvaren

import app.cardupdate.UnlinkedCardsUpdate
import cards.linked.LinkedCard

interface GalvaRenInteractor {

    /**
     * Load linked cards
     */
    suspend fun loadCards(): UnlinkedCardsUpdate

    fun selectCard(items: List<LinkedCard>, cardId: String): UnlinkedCardsUpdate
}
