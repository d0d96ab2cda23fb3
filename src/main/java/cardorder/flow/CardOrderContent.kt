/*
 * Models card order content as one of four states: empty, an error carrying a Failure2, the loaded
 * order details, or those details while progress is shown.
 */
package cardorder.flow

import api.error.Failure2
import ru.quasano.money.cards.entity.CardOrderDetailsEntity

sealed class CardOrderContent {

    object Empty : CardOrderContent()

    data class Error(val failure: Failure2) : CardOrderContent()

    data class Content(val cardOrderDetailsEntity: CardOrderDetailsEntity) : CardOrderContent()

    data class ContentWithProgress(val cardOrderDetailsEntity: CardOrderDetailsEntity) : CardOrderContent()

}
