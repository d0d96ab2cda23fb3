/*
 * Web action types; these names also drive subclass selection in the web branch.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class ArticleUserActionTypeWebApi {
    @JsonProperty("View") VIEW,
    @JsonProperty("WishlistAdd") WISHLIST_ADD,
    /**
     * Unlisted strings map here only when the unknown-as-default feature is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN_ENUM,
}
