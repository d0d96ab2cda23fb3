/*
 * Carries an order ID and its payment history detail into InvoiceFragment as one argument; both
 * parts must be serializable.
 */
package ru.quasano.sdk.fines.presentation.history.invoice

import java.io.Serializable
import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse

data class InvoiceParams(
        val orderId: String,
        val historyDetail: PaymentHistoryDetailResponse
) : Serializable {
}
