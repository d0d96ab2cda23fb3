/*
 * Maps the JSON strings Available and NotAvailable to constants, and other strings can fall back
 * to UNKNOWN_ENUM.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class AvailabilityStatus {
    @JsonProperty("Available")
    AVAILABLE,

    @JsonProperty("NotAvailable")
    NOT_AVAILABLE,

    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
