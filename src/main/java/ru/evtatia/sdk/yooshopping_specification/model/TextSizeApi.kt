/*
 * Jackson enum of the text sizes H1, H2 and H3, with UNKNOWN_ENUM as the default for unrecognised
 * values.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class TextSizeApi {
    @JsonProperty("H1")
    H1,
    @JsonProperty("H2")
    H2,
    @JsonProperty("H3")
    H3,
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
