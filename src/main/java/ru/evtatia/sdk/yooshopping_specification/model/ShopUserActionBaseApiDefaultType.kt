/*
 * Fallback action used when "type" matches no registered subtype; it keeps the type value and the
 * shop id.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ShopUserActionBaseApiDefaultType(
    @param: JsonProperty("type")
    override val type: ShopUserActionBaseApi.Type,
    @param: JsonProperty("shopId")
    override val shopId: String
) : ShopUserActionBaseApi()
