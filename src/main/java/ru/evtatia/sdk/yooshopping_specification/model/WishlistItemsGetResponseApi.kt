/*
 * One page of wishlist items, each resolved to its subtype; after is null when the JSON omits it.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class WishlistItemsGetResponseApi(
    @param:JsonProperty("items") val items: List<WishlistItemBaseApi>,
    @param:JsonProperty("after") val after: String? = null
)
