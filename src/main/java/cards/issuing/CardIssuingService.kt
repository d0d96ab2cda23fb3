package cards.issuing

import api.result.Outcome
import app.cards.designsettings.CardIssueResult
import card.order.CardOrderState
import cards.issuance.model.RecommendationsResponse
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.landaZa.domain.CardInfo
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.coordinator.domain.OrderData

/**
 * Card ordering operations; each call returns a typed result rather than throwing.
 */
interface CardIssuingService {
    /**
     * The availability and presetParameters arguments are optional and default to null.
     */
    suspend fun getCardOptions(
        media: YmCardType,
        availability: Boolean? = null,
        presetParameters: IssueParameters? = null
    ): CardIssueResult

    /**
     * The order data is passed through and carried inside the returned order state.
     */
    suspend fun issueOrder(
        orderData: OrderData,
        multicurrencyPackageAdded: Boolean,
        additionalAccounts: List<String>?
    ): Outcome<CardOrderState>

    suspend fun issueCardByRequest(
        orderData: OrderData,
        issuanceRequestId: String
    ): Outcome<CardOrderState>

    suspend fun getIssuanceStatus(
        issuanceRequestId: String
    ): Outcome<RecommendationsResponse>

    suspend fun getCardInfo(cardId: String): Outcome<CardInfo>
}
