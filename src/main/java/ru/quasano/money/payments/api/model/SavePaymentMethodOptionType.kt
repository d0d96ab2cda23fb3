/*
 * Options for saving a payment method, each mapped by Gson to its JSON string.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class SavePaymentMethodOptionType {
    @SerializedName("Mandatory")
    MANDATORY,
    @SerializedName("PayerChoice")
    PAYER_CHOICE,
    @SerializedName("None")
    NONE;
}
