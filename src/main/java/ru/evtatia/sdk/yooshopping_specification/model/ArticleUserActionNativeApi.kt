/*
 * Native branch of the hierarchy, reached when articleType is Native; here the type property
 * selects the View or WishlistAdd subclass, and the default type covers any other value.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * The discriminator switches from articleType to type at this level, and visible = true still
 * binds type to the field.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = ArticleUserActionNativeApiDefaultType::class,
    visible = true,
)
@JsonSubTypes(
    JsonSubTypes.Type(value = ArticleUserActionViewNativeApi::class, name = "View"),
    JsonSubTypes.Type(value = ArticleUserActionWishlistAddNativeApi::class, name = "WishlistAdd"),
)
sealed class ArticleUserActionNativeApi : ArticleUserActionBaseApi() {
    abstract override val articleType: ArticleTypeApi
    /**
     * Native actions identify their target by articleId, where web actions use url and shopId.
     */
    abstract val articleId: String
    abstract val type: ArticleUserActionTypeNativeApi
}
