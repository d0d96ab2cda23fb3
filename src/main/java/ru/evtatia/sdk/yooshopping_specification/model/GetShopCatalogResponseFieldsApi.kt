/*
 * Names the fields a shop catalog reply can carry, read from Articles and Categories, with
 * UNKNOWN_ENUM as the declared fallback for other strings.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class GetShopCatalogResponseFieldsApi {
    @JsonProperty("Articles")
    ARTICLES,
    @JsonProperty("Categories")
    CATEGORIES,
    @JsonEnumDefaultValue UNKNOWN_ENUM
}
