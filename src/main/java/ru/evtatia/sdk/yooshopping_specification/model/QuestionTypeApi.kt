/*
 * Maps the JSON question types MultiSelect and SingleSelect to constants.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class QuestionTypeApi {
    @JsonProperty("MultiSelect")
    MULTI_SELECT,
    @JsonProperty("SingleSelect")
    SINGLE_SELECT,
    /**
     * Used for unknown strings when the mapper enables default enum values.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM,
}
