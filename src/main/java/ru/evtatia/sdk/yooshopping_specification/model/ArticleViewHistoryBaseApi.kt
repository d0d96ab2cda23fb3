/*
 * Roots a sealed hierarchy of article view history entries, which Jackson resolves to a subclass
 * from the type property already present in the JSON.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import org.threeten.bp.LocalDateTime

/**
 * A type of "Native" selects ArticleViewHistoryNativeApi and "Web" selects
 * ArticleViewHistoryWebApi.
 */
@JsonSubTypes(value = [
    JsonSubTypes.Type(value = ArticleViewHistoryNativeApi::class, name = "Native"),
    JsonSubTypes.Type(value = ArticleViewHistoryWebApi::class, name = "Web")])
/**
 * With visible set, the discriminator also fills the type field, and any other or missing name
 * falls back to ArticleViewHistoryBaseApiDefaultType.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true, defaultImpl = ArticleViewHistoryBaseApiDefaultType::class)
sealed class ArticleViewHistoryBaseApi {
    abstract val type: ArticleTypeApi
    abstract val viewedAt: LocalDateTime
}
