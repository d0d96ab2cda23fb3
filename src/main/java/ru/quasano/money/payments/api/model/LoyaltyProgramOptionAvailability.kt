/*
 * Gson reads into this class whether a loyalty program option can be used and, when it cannot, an
 * optional reason. Equality and hashing cover both fields, and a null reason hashes as 0.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

class LoyaltyProgramOptionAvailability(
        @SerializedName("available") val available: Boolean,
        @SerializedName("reason") val reason: Reason?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyProgramOptionAvailability) return false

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
        return "LoyaltyProgramOptionAvailability(available=$available, reason=$reason)"
    }

    /**
     * Only the JSON string InsufficientFunds maps to a constant.
     */
    enum class Reason {
        @SerializedName("InsufficientFunds")
        INSUFFICIENT_FUNDS,
    }
}
