/*
 * Invoice payment state that Gson reads from JSON; an unmatched string becomes null.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class InvoicePaymentStatus {
    @SerializedName("Pending")
    PENDING,

    @SerializedName("Paid")
    PAID
}
