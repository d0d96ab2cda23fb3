/*
 * A single enum constant that Gson reads from the value "PaymentOrder".
 */
package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

/**
 * Тип платежного поручения.
 */
enum class PaymentOrderType {

    @SerializedName("PaymentOrder")
    PAYMENT_ORDER
}
