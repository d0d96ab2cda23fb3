/*
 * Web branch of the hierarchy, reached when articleType is Web; Jackson then reads type to build
 * the View or WishlistAdd web class, or the default type for other values.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * As in the native branch, type becomes the discriminator and stays bound to its field because
 * visible is true.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = ArticleUserActionWebApiDefaultType::class,
    visible = true,
)
@JsonSubTypes(
    JsonSubTypes.Type(value = ArticleUserActionViewWebApi::class, name = "View"),
    JsonSubTypes.Type(value = ArticleUserActionWishlistAddWebApi::class, name = "WishlistAdd"),
)
sealed class ArticleUserActionWebApi : ArticleUserActionBaseApi() {
    abstract override val articleType: ArticleTypeApi
    abstract val url: String
    abstract val shopId: String
    abstract val type: ArticleUserActionTypeWebApi
    /**
     * pageTitle is the only nullable member in either branch, so every web subclass must accept
     * null here.
     */
    abstract val pageTitle: String?
}
