/*
 * Represents the view history entry chosen for a type of "Native", adding a preview to the shared
 * type and viewedAt fields.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Every field is required, because none has a default.
 */
data class ArticleViewHistoryNativeApi(
    @JsonProperty(value = "type")
    override val type: ArticleTypeApi,
    @JsonProperty(value = "viewedAt")
    override val viewedAt: LocalDateTime,
    @JsonProperty(value = "preview")
    val preview: ArticlePreviewApi
) : ArticleViewHistoryBaseApi()
