/*
 * Maps content type names in JSON to constants, and any unlisted name becomes UNKNOWN_ENUM when
 * the mapper enables default enum values.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class ContentTypeApi {
    @JsonProperty("Stories")
    STORIES,
    @JsonProperty("Questionnaire")
    QUESTIONNAIRE,
    @JsonProperty("Paper")
    PAPER,
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
