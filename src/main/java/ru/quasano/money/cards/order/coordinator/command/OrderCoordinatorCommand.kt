/*
 * Describes the three requests an order coordinator can send: create an order, confirm an order by
 * issuance id, or check whether the app needs an update. Each request carries a transform that the
 * processor applies to the Outcome of the work, turning it into the caller's ACTION.
 */
package ru.quasano.money.cards.order.coordinator.command

import card.order.CardOrderState
import api.result.Outcome
import ru.quasano.money.cards.order.coordinator.domain.OrderData
import ru.evtatia.sdk.march.Command

/**
 * R is bound to Outcome, so every transform receives a result wrapper rather than a bare value;
 * each subclass fixes R to the type its call returns.
 */
internal sealed class OrderCoordinatorCommand<R : Outcome<*>, ACTION>(override val transform: (R) -> ACTION) :
    Command<R, ACTION> {

    /**
     * additionalAccounts may be null and is handed to issuing unchanged.
     */
    data class CreateOrderCommand<ACTION>(
        override val transform: (Outcome<CardOrderState>) -> ACTION,
        val orderData: OrderData,
        val multicurrencyPackageAdded: Boolean,
        val additionalAccounts: List<String>?
    ) : OrderCoordinatorCommand<Outcome<CardOrderState>, ACTION>(transform)

    data class ConfirmOrderCommand<ACTION>(
        override val transform: (Outcome<CardOrderState>) -> ACTION,
        val issuanceId: String,
        val orderData: OrderData
    ) : OrderCoordinatorCommand<Outcome<CardOrderState>, ACTION>(transform)

    data class CheckAppToUpdate<ACTION>(
        override val transform: (Outcome<Unit>) -> ACTION
    ) : OrderCoordinatorCommand<Outcome<Unit>, ACTION>(transform)
}
