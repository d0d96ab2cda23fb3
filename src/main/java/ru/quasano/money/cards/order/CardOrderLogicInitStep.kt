/*
 * Describes where the card order flow starts: at design selection, optionally with preset issue
 * parameters, or directly at order processing with order data and optional issuance and payment
 * ids. Both variants are Parcelable through @Parcelize.
 */
package ru.quasano.money.cards.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.coordinator.domain.IssueParameters
import ru.quasano.money.cards.order.coordinator.domain.OrderData

sealed class CardOrderLogicInitStep : Parcelable {

    abstract val cardType: YmCardType

    @Parcelize
    data class SelectDesignStep(
        override val cardType: YmCardType,
        val issueParameters: IssueParameters? = null
    ) : CardOrderLogicInitStep()

    /**
     * A null issuanceId makes the factory create a new order instead of confirming an existing
     * one.
     */
    @Parcelize
    data class OrderProcessStep(
        override val cardType: YmCardType,
        val orderData: OrderData,
        val issuanceId: String?,
        val paymentId: String?,
        val multicurrencyPackageAdded: Boolean
    ) : CardOrderLogicInitStep()
}
