/*
 * Maps catalog filter flag names from JSON strings to constants, and unrecognized strings fall to
 * UNKNOWN_ENUM when the mapper enables default enum values.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class GetShopCatalogFilterFlagsApi {
    @JsonProperty("Offer")
    OFFER,
    @JsonProperty("Discount")
    DISCOUNT,
    @JsonProperty("Installment")
    INSTALLMENT,
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
