/*
 * Sort options for a shop catalog, read from and written as PriceHighFirst, PriceLowFirst and
 * Popularity.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class GetShopCatalogSortByApi {
    @JsonProperty("PriceHighFirst")
    PRICE_HIGH_FIRST,
    @JsonProperty("PriceLowFirst")
    PRICE_LOW_FIRST,
    @JsonProperty("Popularity")
    POPULARITY,
    /**
     * Unrecognised names land here only if the ObjectMapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE; otherwise reading fails.
     */
    @JsonEnumDefaultValue UNKNOWN_ENUM
}
