/*
 * Fallback wishlist item that Jackson builds when "type" matches neither named subtype or is
 * missing; it keeps only the shared id, type and addedAt fields.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class WishlistItemBaseApiDefaultType(
    @param:JsonProperty("id") override val id: String,
    @param:JsonProperty("type") override val type: ArticleTypeApi,
    @param:JsonProperty("addedAt") override val addedAt: LocalDateTime
) : WishlistItemBaseApi()
