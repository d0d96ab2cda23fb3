package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Запись истории просмотров статьи с веб-сайта.
 */
data class ArticleViewHistoryWebApi(
    @JsonProperty("type")
    override val type: ArticleTypeApi,
    @JsonProperty("viewedAt")
    override val viewedAt: LocalDateTime,
    @JsonProperty("url")
    val url: String,
    @JsonProperty("shopId")
    val shopId: String,
    @JsonProperty("pageTitle")
    val pageTitle: String? = null
) : ArticleViewHistoryBaseApi()
