/*
 * Holds one balance movement read from JSON: id, amount as text, kind, timestamp and some optional
 * extra fields.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class GalveTraItem(
    @JsonProperty("id") val id: String,
    @JsonProperty("amount") val amount: String,
    @JsonProperty("type") val type: Type,
    @JsonProperty("date") val date: LocalDateTime,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("scid") val scid: Int? = null,
    @JsonProperty("categories") val categories: List<Int>? = null,
) {
    enum class Type {
        @JsonProperty("Deposit")
        DEPOSIT,

        @JsonProperty("Use")
        USE,

        @JsonProperty("DepositRefund")
        DEPOSIT_REFUND,

        @JsonProperty("UseRefund")
        USE_REFUND,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}
