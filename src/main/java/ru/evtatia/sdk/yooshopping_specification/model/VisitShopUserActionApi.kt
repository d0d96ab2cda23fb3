/*
 * Jackson model that extends ShopUserActionBaseApi by overriding its type and shopId and adding an
 * articleId, which is null by default.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class VisitShopUserActionApi(
    @JsonProperty("type")
    override val type: ShopUserActionBaseApi.Type,
    @JsonProperty("shopId")
    override val shopId: String,
    @JsonProperty("articleId")
    val articleId: String? = null
) : ShopUserActionBaseApi()
