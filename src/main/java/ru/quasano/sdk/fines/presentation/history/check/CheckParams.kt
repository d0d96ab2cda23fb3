/*
 * Serializable pair of an order id and its payment history detail for the check screen.
 */
package ru.quasano.sdk.fines.presentation.history.check

import java.io.Serializable

import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse

data class CheckParams(
    val orderId: String,
    val historyDetail: PaymentHistoryDetailResponse
): Serializable
