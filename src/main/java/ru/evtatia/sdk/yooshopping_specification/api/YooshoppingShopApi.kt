package ru.evtatia.sdk.yooshopping_specification.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.yooshopping_specification.model.ArticleApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleUserActionBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogFilterFlagsApi
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogResponse
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogResponseFieldsApi
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogSortByApi
import ru.evtatia.sdk.yooshopping_specification.model.GetShopPreviewResponse
import ru.evtatia.sdk.yooshopping_specification.model.GetShopPromoResponse
import ru.evtatia.sdk.yooshopping_specification.model.ShopApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticleSearchResponse
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticleSearchResponseFieldsApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticleWishlistsGetResponseApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticlesViewHistoryResponseApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopUserActionBaseApi

/**
 * Path ids use encoded = true, so they must already be URL-safe. List query parameters carry enum
 * values, and every nullable query parameter defaults to null so callers may omit it. The
 * after/limit and articlesAfter/articlesLimit pairs page results: after takes the identifier of
 * the last loaded item, limit the page size. The paths "shops/articles/search",
 * "shops/articles/user-action" and "shops/articles/view-history" sit beside "shops/articles/{id}",
 * so a caller must never pass one of those literal segments as an article id. Likewise
 * "shops/preview", "shops/promo" and "shops/catalog" share the "shops/{id}" shape. The two
 * user-action posts take a required body and return Unit, unlike the content user-action post,
 * whose body is optional. shopsIdGet and shopsPromoGet require If-None-Match, so a caller without
 * a stored tag still has to pass some string.
 */
@JvmSuppressWildcards
interface YooshoppingShopApi {
    /**
     *
     * Article information
     *
     * @param id The article identifier in the partner system (required)
     * @return [ApiResponse]<ArticleApi>
     */
    @GET("shops/articles/{id}")
    fun shopsArticlesIdGet(@Path(value = "id", encoded = true) id: kotlin.String): ApiResponse<ArticleApi, Any, Any>

    /**
     *
     * Article&#39;s presence in any list
     *
     * @param id The article identifier in the partner system (required)
     * @return [ApiResponse]<ShopArticleWishlistsGetResponseApi>
     */
    @GET("shops/articles/{id}/wishlists")
    fun shopsArticlesIdWishlistsGet(@Path(value = "id", encoded = true) id: kotlin.String): ApiResponse<ShopArticleWishlistsGetResponseApi, Any, Any>

    /**
     *
     * Search for product by the specified search query.
     *
     * @param query The text of searching request
     * @param fields Field/fields required
     * @param categories Catalog categories (optional)
     * @param flags Filter flags (optional)
     * @param sortBy Sorting type (optional)
     * @param articlesAfter Identifier of the last loaded item (optional)
     * @param articlesLimit Number of elements on one page (optional)
     * @return [ApiResponse]<ShopArticleSearchResponse>
     */
    @GET("shops/articles/search")
    fun shopsArticlesSearchGet(@Query("query") query: kotlin.String, @Query("fields") fields: kotlin.collections.List<ShopArticleSearchResponseFieldsApi>, @Query("categories") categories: kotlin.collections.List<kotlin.String>? = null, @Query("flags") flags: kotlin.collections.List<GetShopCatalogFilterFlagsApi>? = null, @Query("sortBy") sortBy: GetShopCatalogSortByApi? = null, @Query("articlesAfter") articlesAfter: kotlin.String? = null, @Query("articlesLimit") articlesLimit: kotlin.Int? = null): ApiResponse<ShopArticleSearchResponse, Any, Any>

    /**
     *
     * The method for sending a user action on article.
     *
     * @param articleUserActionBaseApi Request body for sending a user action on article.
     * @return [ApiResponse]<Unit>
     */
    @POST("shops/articles/user-action")
    fun shopsArticlesUserActionPost(@Body articleUserActionBaseApi: ArticleUserActionBaseApi): ApiResponse<Unit, Any, Any>

    /**
     *
     * Returns a collection of user viewed articles that supports pagination.
     *
     * @param after Identifier of the last loaded item (optional)
     * @param limit Number of elements on one page (optional)
     * @return [ApiResponse]<ShopArticlesViewHistoryResponseApi>
     */
    @GET("shops/articles/view-history")
    fun shopsArticlesViewHistoryGet(@Query("after") after: kotlin.String? = null, @Query("limit") limit: kotlin.Int? = null): ApiResponse<ShopArticlesViewHistoryResponseApi, Any, Any>

    /**
     *
     * The method for getting a shop catalog.
     *
     * @param fields Fields required
     * @param categoryId Category id (optional)
     * @param flags Filter flags (optional)
     * @param sortBy Sorting type (optional)
     * @param articlesAfter Identifier of the last loaded item (optional)
     * @param articlesLimit Number of elements on one page (optional)
     * @return [ApiResponse]<GetShopCatalogResponse>
     */
    @GET("shops/catalog")
    fun shopsCatalogGet(@Query("fields") fields: kotlin.collections.List<GetShopCatalogResponseFieldsApi>, @Query("categoryId") categoryId: kotlin.String? = null, @Query("flags") flags: kotlin.collections.List<GetShopCatalogFilterFlagsApi>? = null, @Query("sortBy") sortBy: GetShopCatalogSortByApi? = null, @Query("articlesAfter") articlesAfter: kotlin.String? = null, @Query("articlesLimit") articlesLimit: kotlin.Int? = null): ApiResponse<GetShopCatalogResponse, Any, Any>

    /**
     *
     * Getting a shop object by identifier
     *
     * @param id The shop identifier in the partner&#39;s system (required)
     * @param ifNoneMatch Content changes check
     * @return [ApiResponse]<ShopApi>
     */
    @GET("shops/{id}")
    fun shopsIdGet(@Path(value = "id", encoded = true) id: kotlin.String, @Header(value = "If-None-Match") ifNoneMatch: kotlin.String): ApiResponse<ShopApi, Any, Any>

    /**
     *
     * Returns products shown in a preview.
     *
     * @param after After value (optional)
     * @param limit Limit value (optional)
     * @return [ApiResponse]<GetShopPreviewResponse>
     */
    @GET("shops/preview")
    fun shopsPreviewGet(@Query("after") after: kotlin.String? = null, @Query("limit") limit: kotlin.Int? = null): ApiResponse<GetShopPreviewResponse, Any, Any>

    /**
     *
     * Returns a shop promoted articles.
     *
     * @param ifNoneMatch Content changes check
     * @return [ApiResponse]<GetShopPromoResponse>
     */
    @GET("shops/promo")
    fun shopsPromoGet(@Header(value = "If-None-Match") ifNoneMatch: kotlin.String): ApiResponse<GetShopPromoResponse, Any, Any>

    /**
     *
     * The method for sending a user action on shop.
     *
     * @param shopUserActionBaseApi Request body for sending a user action on shop.
     * @return [ApiResponse]<Unit>
     */
    @POST("shops/user-action")
    fun shopsUserActionPost(@Body shopUserActionBaseApi: ShopUserActionBaseApi): ApiResponse<Unit, Any, Any>

}
