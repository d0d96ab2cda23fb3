/*
 * Describes a linear gradient by its direction alone, read from ToBottom or ToTop.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class LinearGradientApi(
    @JsonProperty("side")
    val side: Side
) {
    enum class Side {
        @JsonProperty("ToBottom")
        TO_BOTTOM,
        @JsonProperty("ToTop")
        TO_TOP,
        /**
         * Another direction string maps here only when the mapper enables enum default values;
         * without that, Jackson rejects it.
         */
        @JsonEnumDefaultValue UNKNOWN_ENUM
    }
}
