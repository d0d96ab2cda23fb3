package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Article Availability
 * Values: AVAILABLE,UNAVAILABLE,UNKNOWN_ENUM
 */
enum class ArticleAvailabilityApi {
    /**
     * Wire names are capitalized and differ from the constant names; any value not listed maps to
     * UNKNOWN_ENUM.
     */
    @JsonProperty(value = "Available") AVAILABLE, // Available is used for available tag
    @JsonProperty(value = "Unavailable") UNAVAILABLE, // Unavailable is used for unavailable tag
    @JsonEnumDefaultValue UNKNOWN_ENUM
}
