/*
 * Holds a web wishlist-add action with the same five JSON-bound fields as
 * ArticleUserActionWebApiDefaultType.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The generated equals checks the class, so this and ArticleUserActionWebApiDefaultType with equal
 * values are never equal.
 */
data class ArticleUserActionWishlistAddWebApi(
    @JsonProperty(value = "articleType")
    override val articleType: ArticleTypeApi,
    @JsonProperty(value = "url")
    override val url: String,
    @JsonProperty(value = "shopId")
    override val shopId: String,
    @JsonProperty(value = "type")
    override val type: ArticleUserActionTypeWebApi,
    @JsonProperty(value = "pageTitle")
    override val pageTitle: String? = null
) : ArticleUserActionWebApi()
