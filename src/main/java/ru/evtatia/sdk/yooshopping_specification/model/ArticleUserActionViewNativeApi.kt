/*
 * Native view action built when type is View; because type is visible, its field also receives
 * VIEW.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ArticleUserActionViewNativeApi(
    @JsonProperty("articleType") override val articleType: ArticleTypeApi,
    @JsonProperty("articleId") override val articleId: String,
    @JsonProperty("type") override val type: ArticleUserActionTypeNativeApi,
) : ArticleUserActionNativeApi()
