/*
 * Serves as the fallback ArticleViewHistoryBaseApi subclass, with no preview field, keeping only
 * type and viewedAt.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class ArticleViewHistoryBaseApiDefaultType(
    @JsonProperty(value = "type")
    override val type: ArticleTypeApi,
    @JsonProperty(value = "viewedAt")
    override val viewedAt: LocalDateTime
) : ArticleViewHistoryBaseApi()
