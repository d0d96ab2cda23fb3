/*
 * Adapts a generated shop HTTP client to the ShopCatalogRepository contract by turning domain
 * parameters into API parameters and API responses into Outcome values. Every method follows the
 * same path. It converts domain enums with the mapper extensions, calls one client endpoint inside
 * execute, and folds the response. The fold maps a successful body through a mapper and turns any
 * error branch into Failure(TechnicalFailure()). The only shared state is the injected client, so
 * the methods are independent and can be called in any order.
 */
package ru.quasano.money.shopping.repository

import app.shopping.mapper.Category
import app.shopping.mapper.ShopCatalog
import app.shopping.mapper.ShopArticleSearchResponse
import app.shopping.mapper.ShopDetails
import app.shopping.mapper.ShopsArticlesViewHistory
import app.shopping.mapper.toArticleResult
import app.shopping.mapper.toArticleSearchResult
import app.shopping.mapper.toCategoriesResult
import app.shopping.mapper.toFilterFlagsApi
import app.shopping.mapper.toResponseFieldsApi
import app.shopping.mapper.toSearchResponseFieldsApi
import app.shopping.mapper.toShopCatalog
import app.shopping.mapper.toSortByApi
import app.shopping.mapper.toViewHistoryResult
import app.shopping.mapper.toWishlistsResult
import api.error.TechnicalFailure
import shops.repository.ShopCatalogRepository
import api.result.Outcome
import api.result.Outcome.Failure
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogSortBy
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi

class ArticlesRepositoryImpl(
    private val shopApi: YooshoppingShopApi,
) : ShopCatalogRepository {

    /**
     * Fetches one article by id. The second argument of the success lambda is ignored, and no
     * error detail from the client is carried into the Failure.
     */
    override suspend fun getArticle(articleId: String): Outcome<Article> = execute {
        shopApi.shopsArticlesIdGet(articleId).fold(
            { data, _ -> data.toArticleResult() },
            { Failure(TechnicalFailure()) },
        )
    }

    /**
     * Pages through the article view history. The after cursor and limit are forwarded unchanged,
     * so null values reach the client as null.
     */
    override suspend fun getArticles(after: String?, limit: Int?): Outcome<ShopsArticlesViewHistory> = execute {
        shopApi.shopsArticlesViewHistoryGet(after, limit).fold(
            { response, _ -> response.toViewHistoryResult() },
            { Failure(TechnicalFailure()) },
        )
    }

    override suspend fun getShopsCatalog(
        responseFields: List<ShopCatalogResponseFields>,
        categoryId: String?,
        filterFlags: List<ShopCatalogFilterFlags>?,
        sortBy: ShopCatalogSortBy?,
        after: String?,
        limit: Int?,
    ): Outcome<ShopCatalog> = execute {
        // Optional filters are mapped only when present, so a null filterFlags or sortBy stays
        // null instead of becoming an empty list. responseFields is non-nullable and is always
        // converted.
        shopApi.shopsCatalogGet(
            fields = responseFields.toResponseFieldsApi(),
            categoryId = categoryId,
            flags = filterFlags?.toFilterFlagsApi(),
            sortBy = sortBy?.toSortByApi(),
            articlesAfter = after,
            articlesLimit = limit
        ).fold(
            { response, _ -> response.toShopCatalog() },
            { Failure(TechnicalFailure()) },
        )
    }

    override suspend fun getShopDetails(articleId: String): Outcome<ShopDetails> = execute {
        // Looks the article up through the article wishlists endpoint, passing articleId as the id
        // parameter, and maps the body with toWishlistsResult.
        shopApi.shopsArticlesIdWishlistsGet(id = articleId).fold(
            { response, _ -> response.toWishlistsResult() },
            { Failure(TechnicalFailure()) },
        )
    }

    override suspend fun getCategories(
        responseFields: List<ShopCatalogResponseFields>,
        categoryId: String?,
        filterFlags: List<ShopCatalogFilterFlags>?,
        sortBy: ShopCatalogSortBy?,
        after: String?,
        limit: Int?
    ): Outcome<List<Category>> = execute {
        // Sends the same catalog request as getShopsCatalog but keeps only the response's
        // categories list and discards the rest of the body.
        shopApi.shopsCatalogGet(
            fields = responseFields.toResponseFieldsApi(),
            categoryId = categoryId,
            flags = filterFlags?.toFilterFlagsApi(),
            sortBy = sortBy?.toSortByApi(),
            articlesAfter = after,
            articlesLimit = limit
        ).fold(
            { response, _ -> response.categories.toCategoriesResult() },
            { Failure(TechnicalFailure()) },
        )
    }

    override suspend fun getShopsArticlesSearch(
        query: String,
        responseFields: List<ShopArticleSearchResponseFields>,
        categoryIds: List<String>?,
        filterFlags: List<ShopCatalogFilterFlags>?,
        sortBy: ShopCatalogSortBy?,
        after: String?,
        limit: Int?
    ): Outcome<ShopArticleSearchResponse> = execute {
        // categoryIds is forwarded without conversion, so null and an empty list reach the client
        // as different values. Search fields use their own converter, toSearchResponseFieldsApi,
        // rather than the catalog one.
        shopApi.shopsArticlesSearchGet(
            query = query,
            fields = responseFields.toSearchResponseFieldsApi(),
            categories = categoryIds,
            flags = filterFlags?.toFilterFlagsApi(),
            sortBy = sortBy?.toSortByApi(),
            articlesAfter = after,
            articlesLimit = limit
        ).fold(
            onSuccess = { response, _ -> response.toArticleSearchResult() },
            onError = { Failure(TechnicalFailure()) }
        )
    }
}
