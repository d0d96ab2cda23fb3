/*
 * Roots the polymorphic user-action hierarchy: Jackson reads the articleType property and builds
 * the Native or Web subclass, or the default type when the value is missing or matches neither.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXISTING_PROPERTY with visible = true keeps articleType as an ordinary bound field instead of
 * consuming it.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "articleType",
    defaultImpl = ArticleUserActionBaseApiDefaultType::class,
    visible = true,
)
@JsonSubTypes(
    JsonSubTypes.Type(value = ArticleUserActionNativeApi::class, name = "Native"),
    JsonSubTypes.Type(value = ArticleUserActionWebApi::class, name = "Web"),
)
sealed class ArticleUserActionBaseApi {
    abstract val articleType: ArticleTypeApi
}
