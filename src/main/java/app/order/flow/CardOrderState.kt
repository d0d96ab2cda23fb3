/*
 * Closed set of card-order flow states. Outcomes without data are singleton objects. States that
 * need data are data classes: ids, order data, packages, a questionnaire URL or a failure. This
 * lets a when over CardOrderState be exhaustive and compare states by value.
 */
package app.order.flow

import api.error.Failure
import app.cards.issuance2.PackageOption
import ru.quasano.money.cards.order.coordinator.domain.OrderData

sealed class CardOrderState {

    object Dismissed : CardOrderState()

    object Cancelled : CardOrderState()

    object Done : CardOrderState()

    object Loading : CardOrderState()

    /**
     * Holds the same flag that createDialog uses to pick update or unavailable texts.
     */
    data class FunctionalUnavailable(val isUpdateAvailable: Boolean) : CardOrderState()

    data class OrderConfirm(
        val issuanceId: String,
    ) : CardOrderState()

    /**
     * additionalAccounts defaults to null, which is kept distinct from an empty list.
     */
    data class CreateCardOrder(
        val additionalAccounts: List<String>? = null
    ) : CardOrderState()

    data class SelectDesignProduct(
        val orderData: OrderData,
        val packages: List<PackageOption>?
    ) : CardOrderState()

    data class ToOrderSuccess(
        val issuanceId: String,
        val cardId: String,
        val orderData: OrderData,
        ) : CardOrderState()

    data class StartQuestionnaireWithPayment(
        val questionnaireUrl: String,
        val issuanceId: String
    ) : CardOrderState()

    /**
     * paymentId may be null even though issuanceId is required.
     */
    data class SuccessPayment(
        val issuanceId: String,
        val paymentId: String?
    ) : CardOrderState()

    data class OrderFailure(val failure: Failure) : CardOrderState()
}
