/*
 * Gson reads into this class whether a payment option is offered and why not when it is refused.
 * The reason is nullable, so an available option can omit it. equals and hashCode use both fields,
 * and a null reason counts as 0 in the hash.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

class PaymentOptionAvailability(
        @SerializedName("available") val available: Boolean,
        @SerializedName("reason") val reason: Reason?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentOptionAvailability) return false

        if (available != other.available) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (available) 1 else 0
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentOptionAvailability(available=$available, reason=$reason)"
    }

    /**
     * Reasons from the JSON, each bound to its string. Any other string is not one of these
     * constants.
     */
    enum class Reason {
        @SerializedName("InsufficientFunds")
        INSUFFICIENT_FUNDS,
        @SerializedName("AmountTooSmall")
        AMOUNT_TOO_SMALL,
        @SerializedName("AmountTooLarge")
        AMOUNT_TOO_LARGE
    }
}
