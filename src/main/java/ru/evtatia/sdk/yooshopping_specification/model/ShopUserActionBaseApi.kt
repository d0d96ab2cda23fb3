/*
 * Root of a sealed user-action hierarchy read from JSON. The "type" property picks the subclass,
 * and every action exposes that type and a shop id.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Because visible is true, "type" still reaches the chosen subclass's constructor. A missing or
 * unregistered type falls back to ShopUserActionBaseApiDefaultType.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true,
    defaultImpl = ShopUserActionBaseApiDefaultType::class
)
@JsonSubTypes(
    JsonSubTypes.Type(name = "VisitShop", value = VisitShopUserActionApi::class)
)
sealed class ShopUserActionBaseApi {
    abstract val type: Type
    abstract val shopId: String

    enum class Type {
        /**
         * Случился переход в магазин
         */
        @JsonProperty("VisitShop") VISIT_SHOP,
        /**
         * Неизвестное значение поля type
         */
        @JsonEnumDefaultValue UNKNOWN_ENUM
    }
}
