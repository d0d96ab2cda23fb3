/*
 * Holds an order id plus optional loaded payment details, and is Serializable so it can travel in
 * a Bundle.
 */
package ru.quasano.sdk.fines.presentation.history.historydetails

import java.io.Serializable
import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse

data class HistoryDetailsParams(val orderId: String, val historyDetail: PaymentHistoryDetailResponse? = null) :
    Serializable
