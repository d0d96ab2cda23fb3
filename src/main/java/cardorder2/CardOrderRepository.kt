/*
 * Declares suspend operations to close a card and to save order details; both report their outcome
 * as a CardCloseAction.
 */
package cardorder2

import cardorder.flow.CardCloseAction
import ru.quasano.money.cards.entity.CardOrderDetailsEntity

interface CardOrderRepository {

    suspend fun closeCard(cardId: String): CardCloseAction

    suspend fun saveCardOrderDetails(cardOrderDetailsEntity: CardOrderDetailsEntity?): CardCloseAction
}
