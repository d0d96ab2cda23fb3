/*
 * Screen identifiers as JSON strings such as "Main" or "Cards".
 */
package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class Location {

    @JsonProperty("Main")
    MAIN,

    @JsonProperty("History")
    HISTORY,

    @JsonProperty("Catalog")
    CATALOG,

    @JsonProperty("Cards")
    CARDS,

    /**
     * Jackson uses this fallback only when READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is
     * enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
