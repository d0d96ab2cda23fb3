/*
 * Binds the JSON strings Web and Native to article types.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class ArticleTypeApi {
    @JsonProperty("Web") WEB,
    @JsonProperty("Native") NATIVE,
    /**
     * Unmatched strings become this value only when the mapper enables reading unknown enums as
     * default.
     */
    @JsonEnumDefaultValue UNKNOWN_ENUM,
}
