package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Article Flag
 * Values: OFFER,DISCOUNT,INSTALLMENT,REGIONAL_PRICE,WISHLISTED,UNKNOWN_ENUM
 */
enum class ArticleFlagApi {
    /**
     * Wire names are mixed case, as in "RegionalPrice". Unlisted flags map to UNKNOWN_ENUM instead
     * of failing the whole list, so callers should tolerate that entry.
     */
    @JsonProperty(value = "Offer") OFFER, // Offer is used for offer tag
    @JsonProperty(value = "Discount") DISCOUNT, // Discount is used for discount tag
    @JsonProperty(value = "Installment") INSTALLMENT, // Installment is used for installment tag
    @JsonProperty(value = "RegionalPrice") REGIONAL_PRICE, // RegionalPrice is used for tag showing that price is regional
    @JsonProperty(value = "Wishlisted") WISHLISTED, // Wishlisted is used for wishlisted tag
    @JsonEnumDefaultValue UNKNOWN_ENUM
}
