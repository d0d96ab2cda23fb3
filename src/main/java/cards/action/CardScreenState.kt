/*
 * Holds the card screen's two states; both carry the card, and only Content may carry a pin
 * request.
 */
package cards.action

import pin.card.SetPinRequestDomain
import ru.quasano.money.cards.entity.CardInfoEntity

sealed class CardScreenState {
    data class Progress(val card: CardInfoEntity) : CardScreenState()

    data class Content(val card: CardInfoEntity, val pinRequest: SetPinRequestDomain?=null) : CardScreenState()

}
