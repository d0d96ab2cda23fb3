/*
 * Payment states, each bound to the JSON string Gson reads or writes.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class PaymentStatus {
    @SerializedName("Pending")
    PENDING,
    @SerializedName("Succeeded")
    SUCCEEDED,
    @SerializedName("Canceled")
    CANCELED
}
