/*
 * Jackson model carrying one layout template, read from the JSON strings TextTop and TextBottom.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class StoriesLayoutApi(
    @JsonProperty("template")
    val template: Template
) {
    enum class Template {
        @JsonProperty("TextTop")
        TEXT_TOP,
        @JsonProperty("TextBottom")
        TEXT_BOTTOM,
        /**
         * Unrecognised template strings map here only if the ObjectMapper enables
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; otherwise they fail to deserialize.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}
