/*
 * Bundles an order id with its payment history detail; Serializable so DocumentsFragment can store
 * it in its arguments.
 */
package ru.quasano.sdk.fines.presentation.history.documents

import java.io.Serializable

import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse

data class DocumentsParams(
    val orderId: String,
    val historyDetail: PaymentHistoryDetailResponse
) : Serializable
