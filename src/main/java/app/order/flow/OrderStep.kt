/*
 * Card-ordering steps as a sealed hierarchy. Every step carries the YmCardType. All steps except
 * SelectDesign and OrderSuccess also carry the OrderData.
 */
package app.order.flow

import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.coordinator.domain.CardMulticurrencyPackage
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.coordinator.domain.OrderData

sealed class OrderStep {

    data class SelectDesign(
        val cardType: YmCardType,
        val issueParameters: IssueParameters? = null
    ) : OrderStep()

    /**
     * issuanceId and paymentId default to null, so a Process step can be built without them.
     */
    data class Process(
        val cardType: YmCardType,
        val orderData: OrderData,
        val multicurrencyPackageAdded: Boolean,
        val issuanceId: String? = null,
        val paymentId: String? = null
        ) : OrderStep()

    /**
     * PackageChooser, MultiCurrencyPackagePromo and AccountsChooser have identical fields, so only
     * the class tells them apart in a when.
     */
    data class PackageChooser(
        val cardType: YmCardType,
        val orderData: OrderData,
        val multicurrencyPackage: CardMulticurrencyPackage?
    ) : OrderStep()

    data class MultiCurrencyPackagePromo(
        val cardType: YmCardType,
        val orderData: OrderData,
        val multicurrencyPackage: CardMulticurrencyPackage?
    ) : OrderStep()

    data class AccountsChooser(
        val cardType: YmCardType,
        val orderData: OrderData,
        val multicurrencyPackage: CardMulticurrencyPackage?
    ) : OrderStep()

    /**
     * paymentsId is nullable, while issuanceId and cardId are required.
     */
    data class OrderSuccess(
        val cardType: YmCardType,
        val issuanceId: String,
        val cardId: String,
        val paymentsId: String?
    ) : OrderStep()
}
