/*
 * Base of the wishlist item JSON hierarchy: Jackson reads the "type" property to pick
 * WishlistItemArticleNativeApi for "Native", WishlistItemArticleWebApi for "Web", and
 * WishlistItemBaseApiDefaultType for a missing or unknown name.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import org.threeten.bp.LocalDateTime

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = WishlistItemBaseApiDefaultType::class,
    visible = true
)
@JsonSubTypes(
    JsonSubTypes.Type(value = WishlistItemArticleNativeApi::class, name = "Native"),
    JsonSubTypes.Type(value = WishlistItemArticleWebApi::class, name = "Web")
)
sealed class WishlistItemBaseApi {

    abstract val id: String

    abstract val type: ArticleTypeApi

    abstract val addedAt: LocalDateTime
}
