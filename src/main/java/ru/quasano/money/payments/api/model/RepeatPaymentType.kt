/*
 * Kinds of repeat payment, each mapped to the JSON string Gson uses.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class RepeatPaymentType {
    @SerializedName("Showcase")
    SHOWCASE,
    @SerializedName("PaymentParameters")
    PAYMENT_PARAMETERS
}
