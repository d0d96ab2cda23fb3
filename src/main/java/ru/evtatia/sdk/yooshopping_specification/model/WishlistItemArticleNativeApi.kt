/*
 * Jackson model of an entry that extends WishlistItemBaseApi by overriding id, type and addedAt
 * and adding an article preview.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class WishlistItemArticleNativeApi(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("type")
    override val type: ArticleTypeApi,
    @JsonProperty("addedAt")
    override val addedAt: LocalDateTime,
    @JsonProperty("article")
    val article: ArticlePreviewApi
) : WishlistItemBaseApi()
