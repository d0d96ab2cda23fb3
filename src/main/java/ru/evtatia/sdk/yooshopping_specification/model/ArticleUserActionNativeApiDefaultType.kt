/*
 * Fallback native action for an unrecognised type; it keeps the same three fields as the named
 * native subclasses.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ArticleUserActionNativeApiDefaultType(
    @JsonProperty("articleType") override val articleType: ArticleTypeApi,
    @JsonProperty("articleId") override val articleId: String,
    @JsonProperty("type") override val type: ArticleUserActionTypeNativeApi,
) : ArticleUserActionNativeApi()
