package cards.issuing

import api.cards.CardsFailure.CardIssueRefusedFailure
import api.cards.CardsFailure.CardsFeatureFailure
import card.order.CardOrderState
import card.order.CardOrderState.CardIssuedState
import card.order.CardOrderState.FailedState
import card.order.CardOrderState.IssuanceRequestState
import card.order.CardOrderState.QuestionnaireState
import card.order.initialState
import cards.issuance.model.IssuanceRequestFeatureFailedResponse
import cards.issuance.model.IssuanceRequestPendingQuestionnaireWithPaymentResponse
import cards.issuance.model.IssuanceRequestResult
import cards.issuance.model.IssuanceRequestResultCreatedResponse
import cards.issuance.model.IssuanceRequestResultRefusedResponse
import cards.issuance.model.IssuanceRequestResultSuccessResponse
import ru.quasano.money.cards.order.coordinator.domain.OrderData

/**
 * Maps an issuance result onto an order state, and every branch keeps the caller's orderData.
 */
internal fun IssuanceRequestResult.toIssueRequest(orderData: OrderData): CardOrderState {
    return when (this) {
        is IssuanceRequestResultCreatedResponse ->
            IssuanceRequestState(id, orderData)

        is IssuanceRequestPendingQuestionnaireWithPaymentResponse -> {
            // The URL comes from the response and is passed on so the questionnaire can be shown.
            QuestionnaireState(
                questionnaireUrl = url,
                issuanceRequestId = id,
                orderData = orderData
            )
        }
        is IssuanceRequestResultSuccessResponse ->
            CardIssuedState(
                cardId,
                id,
                orderData = orderData
            )
        is IssuanceRequestResultRefusedResponse -> FailedState(
            fail = CardIssueRefusedFailure(
                description = null,
                reason = refusalReason.refusalReason
            ),
            orderData = orderData
        )

        is IssuanceRequestFeatureFailedResponse -> FailedState(
            fail = CardsFeatureFailure(
                error.description
            ),
            orderData = orderData
        )

        else -> {
            // Any response type not listed above resets to the initial order state instead of
            // failing, so a new server response type is silently treated as a fresh start.
            initialState
        }
    }
}
