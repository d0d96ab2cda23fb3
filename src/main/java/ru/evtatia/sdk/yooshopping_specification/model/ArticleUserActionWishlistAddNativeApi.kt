/*
 * Models a native article user action, identified by articleId instead of url and shopId, with
 * each property bound to its JSON key.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All three fields are required, as none has a default.
 */
data class ArticleUserActionWishlistAddNativeApi(
    @JsonProperty(value = "articleType")
    override val articleType: ArticleTypeApi,
    @JsonProperty(value = "articleId")
    override val articleId: String,
    @JsonProperty(value = "type")
    override val type: ArticleUserActionTypeNativeApi
) : ArticleUserActionNativeApi()
