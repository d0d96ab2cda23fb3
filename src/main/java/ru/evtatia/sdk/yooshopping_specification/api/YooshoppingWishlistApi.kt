package ru.evtatia.sdk.yooshopping_specification.api

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.yooshopping_specification.model.WishlistItemsGetResponseApi

/**
 * Both methods use the same path "wishlists/items" and differ only by HTTP verb. Delete names the
 * item by article id in the query, not in the path. The get call pages with after, the identifier
 * of the last loaded item, and limit, the page size; both are nullable and omitted when null.
 */
interface YooshoppingWishlistApi {
    /**
     *
     * The method for delete wishlist item.
     *
     * @param id Article id in wishlist item (required)
     * @return [ApiResponse]<Unit>
     */
    @DELETE("wishlists/items")
    fun wishlistsItemsDelete(@Query("id") id: kotlin.String): ApiResponse<Unit, Any, Any>

    /**
     *
     * Returns a collection of user Wishlist Items that supports pagination.
     *
     * @param after Identifier of the last loaded item (optional)
     * @param limit Number of elements on one page (optional)
     * @return [ApiResponse]<WishlistItemsGetResponseApi>
     */
    @GET("wishlists/items")
    fun wishlistsItemsGet(@Query("after") after: kotlin.String? = null, @Query("limit") limit: kotlin.Int? = null): ApiResponse<WishlistItemsGetResponseApi, Any, Any>

}
