/*
 * Models the card order as a sealed set of states. Every state carries the OrderData. The states
 * other than the initial one add what they hold: an issuance request id, together with a
 * questionnaire URL or an issued card id, or a CardsFailure.
 */
package card.order

import api.cards.CardsFailure
import ru.quasano.money.cards.order.coordinator.domain.OrderData

/**
 * Because the class is sealed, a when over these states can cover all five subclasses without an
 * else branch.
 */
sealed class CardOrderState(val orderData: OrderData) {
    class InitialState(orderData: OrderData) : CardOrderState(orderData)

    class IssuanceRequestState(
            val issuanceRequestId: String, orderData: OrderData
    ) : CardOrderState(orderData)

    class QuestionnaireState(val questionnaireUrl: String,
                             val issuanceRequestId: String,
                             orderData: OrderData
    ) : CardOrderState(orderData)

    class CardIssuedState(
            val cardId: String,
            val issuanceRequestId: String,
            orderData: OrderData
    ) : CardOrderState(orderData)

    class FailedState(
            val fail: CardsFailure,
            orderData: OrderData
    ) : CardOrderState(orderData)
}
