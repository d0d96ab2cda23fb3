/*
 * Jackson-bound record of one bonus limit: its period, the limit and received amounts held as
 * strings, and an end date-time.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class BonusLimitItem(
    @JsonProperty("period")
    val period: Period,
    @JsonProperty("limit")
    val limit: String,
    @JsonProperty("received")
    val received: String,
    @JsonProperty("endDate")
    val endDate: LocalDateTime
) {
    enum class Period {
        @JsonProperty("Month")
        MONTH,
        /**
         * Jackson picks this constant for any unlisted period text, but only when the mapper
         * enables reading unknown enum values as the default.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}
