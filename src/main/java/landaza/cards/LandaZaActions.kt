/*
 * Declares suspending card operations: activate by id, refresh, and add or update by CardInfo.
 * Each returns a LandaZaAction.
 */
package landaza.cards

import evmeno.LandaZaAction
import ru.quasano.money.cards.landaZa.domain.CardInfo

interface LandaZaActions {
    suspend fun activateCard(cardId: String): LandaZaAction
    suspend fun refresh(): LandaZaAction
    suspend fun addCard(cardInfo: CardInfo): LandaZaAction
    suspend fun updateCard(cardInfo: CardInfo): LandaZaAction
}
