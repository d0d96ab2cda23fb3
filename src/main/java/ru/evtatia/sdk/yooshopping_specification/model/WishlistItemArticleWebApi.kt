/*
 * Wishlist entry that Jackson builds for the "Web" type name, filling every field from constructor
 * parameters; besides the shared fields it carries url and shopId, and pageTitle stays null when
 * the JSON omits it.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class WishlistItemArticleWebApi(
    @param:JsonProperty("id") override val id: String,
    @param:JsonProperty("type") override val type: ArticleTypeApi,
    @param:JsonProperty("addedAt") override val addedAt: LocalDateTime,
    @param:JsonProperty("url") val url: String,
    @param:JsonProperty("shopId") val shopId: String,
    @param:JsonProperty("pageTitle") val pageTitle: String? = null
) : WishlistItemBaseApi()
