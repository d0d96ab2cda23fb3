/*
 * Translates generated API models from the shopping specification SDK, and one DB entity, into
 * domain types for shops, catalogs, search, wishlists and view history, and maps domain enums and
 * sealed actions back to API values for outgoing requests. Every converter here that returns an
 * Outcome returns Outcome.Success, so callers never get a failure from mapping itself. Shared
 * helpers carry nested data: toArticlePreview feeds catalog, search, wishlist and native history
 * items, and toMonetaryAmount feeds every price. Each enum mapping is an exhaustive when
 * expression, so adding a constant on either side stops compilation until the matching branch is
 * added. Unrecognised API values become UNKNOWN constants, unknown wishlist items are dropped, and
 * unknown history items become default entries.
 */
package app.shopping.mapper

import api.result.Outcome
import ru.quasano.money.shopping.db.ShopEntityDB
import ru.quasano.money.shopping.domain.Article
import ru.quasano.money.shopping.domain.ArticleAvailability
import ru.quasano.money.shopping.domain.ArticleFlag
import ru.quasano.money.shopping.domain.ArticleType
import ru.quasano.money.shopping.domain.ArticleUserActionTypeNative
import ru.quasano.money.shopping.domain.ArticleUserActionTypeWeb
import ru.quasano.money.shopping.domain.MonetaryAmount
import ru.quasano.money.shopping.domain.Shop
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogSortBy
import ru.quasano.money.shopping.domain.ShopMiteRoInfo
import ru.quasano.money.shopping.domain.WalletInfo
import ru.evtatia.sdk.yooshopping_specification.model.ArticleApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleAvailabilityApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleFlagApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticlePreviewApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleTypeApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleUserActionBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleUserActionTypeNativeApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleUserActionTypeWebApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleUserActionViewNativeApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleUserActionViewWebApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleViewHistoryBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleViewHistoryBaseApiDefaultType
import ru.evtatia.sdk.yooshopping_specification.model.ArticleViewHistoryNativeApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleViewHistoryWebApi
import ru.evtatia.sdk.yooshopping_specification.model.ArticleWishlistItemApi
import ru.evtatia.sdk.yooshopping_specification.model.CategoryApi
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogFilterFlagsApi
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogResponse
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogResponseArticles
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogResponseFieldsApi
import ru.evtatia.sdk.yooshopping_specification.model.GetShopCatalogSortByApi
import ru.evtatia.sdk.yooshopping_specification.model.MonetaryAmount as MonetaryAmountApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticleSearchCategoryApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticleSearchResponse as ShopArticleSearchResponseApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticleSearchResponseArticles as ShopArticleSearchResponseArticlesApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticleSearchResponseFieldsApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticleWishlistsGetResponseApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopArticlesViewHistoryResponseApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopMiteRoInfoApi
import ru.evtatia.sdk.yooshopping_specification.model.ShopUserActionBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.VisitShopUserActionApi
import ru.evtatia.sdk.yooshopping_specification.model.WalletInfoApi
import ru.evtatia.sdk.yooshopping_specification.model.WishlistItemArticleNativeApi
import ru.evtatia.sdk.yooshopping_specification.model.WishlistItemArticleWebApi
import ru.evtatia.sdk.yooshopping_specification.model.WishlistItemBaseApi
import ru.evtatia.sdk.yooshopping_specification.model.WishlistItemBaseApiDefaultType
import ru.evtatia.sdk.yooshopping_specification.model.WishlistItemsGetResponseApi

/** Converts API search response to domain ShopArticleSearchResponse. */
internal fun ShopArticleSearchResponseApi.toArticleSearchResult(): Outcome<ShopArticleSearchResponse> =
    Outcome.Success(
        ShopArticleSearchResponse(
            categories = categories?.toSearchCategories(),
            articlesTotalCount = articlesTotalCount,
            articles = articles?.toSearchArticles()
        )
    )

/** Maps API articles page to domain ShopCatalogArticles. */
internal fun GetShopCatalogResponseArticles.toArticlesPage(): ShopCatalogArticles =
    ShopCatalogArticles(items = items.toArticlePreviews(), after = after)

/**
 * Converts API response to domain [ShopCatalog].
 * Articles with an id already seen earlier in the page are dropped.
 */
internal fun GetShopCatalogResponse.toShopCatalog(): Outcome<ShopCatalog> {
    // toCategories turns a null category list into an empty one, so the catalog's categories are
    // never null even when the response has none.
    val categoryList = categories.toCategories()
    // When the response has no articles section, articlesPage is null and the whole dedup block
    // below is skipped. The catalog then carries null articles, not an empty page.
    val articlesPage = articles?.toArticlesPage()
    // Deduplication only looks inside this one page. The same id arriving again on a later page
    // fetched with the after cursor is not removed here.
    val uniqueArticlesPage = articlesPage?.let { page ->
        val allArticles = buildList {
            // Copies the page's items into a fresh list. There is only one source, so this list
            // holds exactly page.items in the same order.
            page.let { addAll(it.items) }
        }

        // HashSet.add returns true only the first time an id is inserted, so one call both tests
        // and records membership.
        val seen = HashSet<String>()
        val uniqueArticles = buildList {
            for (article in allArticles) {
                // First occurrence wins and order is kept. For example, ids [a, b, a, c] give add
                // results true, true, false, true, so the kept list is [a, b, c].
                val isNewId = seen.add(article.id)
                if (isNewId) {
                    add(article)
                }
            }
        }

        // copy replaces only the items, so the server's after cursor is kept unchanged. The page
        // can therefore hold fewer items than the server sent, and the next request still
        // continues from the server's position.
        page.copy(items = uniqueArticles)
    }

    // The result is always Success, with null articles when the response had no articles section.
    return Outcome.Success(
        ShopCatalog(
            categories = categoryList,
            articles = uniqueArticlesPage
        )
    )
}

/** Maps DB entity to domain Shop. */
internal fun ShopEntityDB.toShopFromDb(): Shop =
    Shop(
        id = id,
        title = title,
        imageUrl = imageUrl,
        monochromeImageUrl = monochromeImageUrl,
        articleMaskUrl = articleMaskUrl,
        url = url,
        miteRo = ShopMiteRoInfo(available = miteRoAvailable, rules = miteRoRules),
        offerId = offerId,
        wallet = WalletInfo(available = walletAvailable),
        legalInfo = legalInfo,
        regionalPrice = regionalPrice
    )

/** Maps API pos credit to domain ShopMiteRoInfo. */
internal fun ShopMiteRoInfoApi.toMiteRoInfo(): ShopMiteRoInfo =
    ShopMiteRoInfo(
        available = available,
        rules = rules
    )

/** Converts API shop to domain Shop. */
internal fun ShopApi.toShopResult(): Outcome.Success<Shop> =
    Outcome.Success(toShop())

/** Maps domain WishlistAction to API ShopUserActionBaseApi. */
internal fun WishlistAction.toShopUserAction(): ShopUserActionBaseApi = when (this) {
    is WishlistAction.VisitShopUserAction -> VisitShopUserActionApi(
        type = ShopUserActionBaseApi.Type.VISIT_SHOP,
        shopId = shopId
    )
}

/** Converts API view history response to domain ShopsArticlesViewHistory. */
internal fun ShopArticlesViewHistoryResponseApi.toViewHistoryResult(): Outcome<ShopsArticlesViewHistory> {
    // Every server item yields one domain entry, and unknown types become default entries rather
    // than being dropped, so the list size equals the response's item count. This differs from
    // toWishlistItems, which drops unknown items.
    val list = items.map { it.toViewHistoryItem() }
    // after is passed through unchanged as the pagination cursor for the next history request.
    return Outcome.Success(ShopsArticlesViewHistory(list, after))
}
/** Maps API WalletInfo to domain WalletInfo. */
internal fun WalletInfoApi.toWalletInfo(): WalletInfo =
    WalletInfo(available = available)

/** Maps API item to domain [WishlistItem]; returns null for the default (unknown) type. */
internal fun WishlistItemBaseApi.toWishlistItem(): WishlistItem? = when (this) {
    is WishlistItemArticleNativeApi -> WishlistItem.WishlistItemArticleNative(
        id = id,
        type = type.toArticleType(),
        addedAt = addedAt,
        article = article.toArticlePreview()
    )
    is WishlistItemArticleWebApi -> WishlistItem.WishlistItemArticleWeb(
        id = id,
        type = type.toArticleType(),
        addedAt = addedAt,
        url = url,
        shopId = shopId,
        pageTitle = pageTitle
    )
    is WishlistItemBaseApiDefaultType -> null
}

/** Maps API items list to domain list, dropping items of the default (unknown) type. */
internal fun List<WishlistItemBaseApi>.toWishlistItems(): List<WishlistItem> =
    mapNotNull { it.toWishlistItem() }

/** Maps API [WishlistItemsGetResponseApi] to domain [WishlistItemsResponse]. */
internal fun WishlistItemsGetResponseApi.toWishlistResult(): Outcome.Success<WishlistItemsResponse> =
    Outcome.Success(
        WishlistItemsResponse(
            items = items.toWishlistItems(),
            after = after
        )
    )
/** Adds [ArticleFlag.WISHLISTED] to the preview for [articleId] if not already present. */
internal fun List<ArticlePreview>.addWishlistFlag(articleId: String): List<ArticlePreview> =
    map { preview ->
        if (preview.id == articleId && ArticleFlag.WISHLISTED !in preview.flags) {
            // Appends WISHLISTED at the end of the flag list. The guard above keeps a repeated
            // call from adding the flag twice.
            preview.copy(flags = preview.flags + ArticleFlag.WISHLISTED)
        } else {
            // Non-matching previews are returned as the same instances, but map always builds a
            // new list, so a caller holding the old list does not see the change.
            preview
        }
    }

/** Removes [ArticleFlag.WISHLISTED] from the preview for [articleId]. No-op if absent. */
internal fun List<ArticlePreview>.removeWishlistFlag(articleId: String): List<ArticlePreview> =
    map { preview ->
        if (preview.id == articleId && ArticleFlag.WISHLISTED in preview.flags) {
            // filterNot drops every WISHLISTED entry, not just the first, so the flag is fully
            // cleared even if it was somehow present twice.
            preview.copy(flags = preview.flags.filterNot { it == ArticleFlag.WISHLISTED })
        } else {
            // Previews without a matching id or without the flag pass through unchanged.
            preview
        }
    }

/** Maps [ArticleAvailabilityApi] to domain [ArticleAvailability]. Unknown → [ArticleAvailability.UNKNOWN]. */
internal fun ArticleAvailabilityApi.toArticleAvailability(): ArticleAvailability = when (this) {
    ArticleAvailabilityApi.AVAILABLE -> ArticleAvailability.AVAILABLE
    ArticleAvailabilityApi.UNAVAILABLE -> ArticleAvailability.UNAVAILABLE
    // UNKNOWN_ENUM maps to UNKNOWN, so an article carrying this value is still mapped rather than
    // rejected.
    ArticleAvailabilityApi.UNKNOWN_ENUM -> ArticleAvailability.UNKNOWN
}

/** Maps API flags list to domain list. Unknown → [ArticleFlag.UNKNOWN]. */
internal fun List<ArticleFlagApi>.toArticleFlags(): List<ArticleFlag> =
    map { flag ->
        when (flag) {
            // Produces one domain flag per API flag, keeping the API order and any duplicates.
            ArticleFlagApi.OFFER -> ArticleFlag.OFFER
            ArticleFlagApi.DISCOUNT -> ArticleFlag.DISCOUNT
            ArticleFlagApi.INSTALLMENT -> ArticleFlag.INSTALLMENT
            ArticleFlagApi.REGIONAL_PRICE -> ArticleFlag.REGIONAL_PRICE
            // This is the same flag that addWishlistFlag and removeWishlistFlag toggle locally on
            // already-mapped previews.
            ArticleFlagApi.WISHLISTED -> ArticleFlag.WISHLISTED
            // UNKNOWN_ENUM becomes UNKNOWN, so the flag list keeps its length and a single
            // unrecognised flag does not drop the article.
            ArticleFlagApi.UNKNOWN_ENUM -> ArticleFlag.UNKNOWN
        }
    }

/** Maps API [ArticlePreviewApi] to domain [ArticlePreview]. */
internal fun ArticlePreviewApi.toArticlePreview(): ArticlePreview =
    ArticlePreview(
        id = id,
        price = price.toMonetaryAmount(),
        title = title,
        imageUrl = imageUrl,
        isCommercial = isCommercial,
        availability = availability.toArticleAvailability(),
        flags = flags.toArticleFlags()
    )

/** Maps article previews from API to domain. Null → empty list. */
internal fun List<ArticlePreviewApi>?.toArticlePreviews(): List<ArticlePreview> =
    this?.map { api -> api.toArticlePreview() }.orEmpty()

/** Maps API [ArticleApi] to domain [Article]. */
internal fun ArticleApi.toArticleResult(): Outcome.Success<Article> =
    Outcome.Success(
        Article(
            id = id,
            price = price.toMonetaryAmount(),
            title = title,
            imageUrl = imageUrl,
            availability = availability.toArticleAvailability(),
            flags = flags.toArticleFlags(),
            oldPrice = oldPrice?.toMonetaryAmount(),
            description = description,
            additionalImageUrls = additionalImageUrls,
            url = url,
            shopId = shopId,
            isCommercial = isCommercial
        )
    )

/** Maps [ArticleTypeApi] to domain [ArticleType]. */
internal fun ArticleTypeApi.toArticleType(): ArticleType = when (this) {
    ArticleTypeApi.WEB -> ArticleType.WEB
    ArticleTypeApi.NATIVE -> ArticleType.NATIVE
    // Wishlist items pass their API type through here, so an unrecognised type still yields an
    // item, with type UNKNOWN.
    ArticleTypeApi.UNKNOWN_ENUM -> ArticleType.UNKNOWN
}

/** Converts domain tracking action to API model. */
internal fun ArticleUserAction.toArticleUserAction(): ArticleUserActionBaseApi =
    when (this) {
        is ArticleUserAction.ArticleUserActionViewNative -> ArticleUserActionViewNativeApi(
            articleType = ArticleTypeApi.NATIVE,
            articleId = articleId,
            type = actionType.toNativeActionType()
        )
        is ArticleUserAction.ArticleUserActionViewWeb -> ArticleUserActionViewWebApi(
            articleType = ArticleTypeApi.WEB,
            url = url,
            shopId = shopId,
            type = actionType.toWebActionType(),
            pageTitle = pageTitle
        )
    }

/** Maps domain [ArticleUserActionTypeNative] to API. */
internal fun ArticleUserActionTypeNative.toNativeActionType(): ArticleUserActionTypeNativeApi =
    when (this) {
        // Only the kind of action is mapped here. The NATIVE article type is set separately by the
        // branch in toArticleUserAction that calls this.
        ArticleUserActionTypeNative.VIEW -> ArticleUserActionTypeNativeApi.VIEW
        ArticleUserActionTypeNative.WISHLIST_ADD -> ArticleUserActionTypeNativeApi.WISHLIST_ADD
    }

/** Maps domain [ArticleUserActionTypeWeb] to API. */
internal fun ArticleUserActionTypeWeb.toWebActionType(): ArticleUserActionTypeWebApi =
    when (this) {
        // The web counterpart of toNativeActionType. toArticleUserAction sets articleType to WEB,
        // and this sets the action kind.
        ArticleUserActionTypeWeb.VIEW -> ArticleUserActionTypeWebApi.VIEW
        ArticleUserActionTypeWeb.WISHLIST_ADD -> ArticleUserActionTypeWebApi.WISHLIST_ADD
    }

/** Maps one generated API view item to domain ArticleViewHistory. */
internal fun ArticleViewHistoryBaseApi.toViewHistoryItem(): ArticleViewHistory = when (this) {
    is ArticleViewHistoryNativeApi -> ArticleViewHistory.ArticleViewHistoryNative(
        viewedAt = viewedAt,
        preview = preview.toArticlePreview()
    )

    is ArticleViewHistoryWebApi -> {
        // dto is only a local name for the matched web item. Every field below is read from it.
        val dto = this
        // Web history entries get no ArticlePreview: only url, shopId, pageTitle and viewedAt are
        // copied, unlike native entries, which map a full preview.
        ArticleViewHistory.ArticleViewHistoryWeb(
            url = dto.url,
            shopId = dto.shopId,
            pageTitle = dto.pageTitle,
            viewedAt = dto.viewedAt
        )
    }

    is ArticleViewHistoryBaseApiDefaultType -> {
        // A default-type item keeps only its viewedAt time, so it still holds its place in the
        // history list.
        ArticleViewHistory.ArticleViewHistoryDefault(viewedAt = viewedAt)
    }

}

/** Maps API wishlist item to domain. */
internal fun ArticleWishlistItemApi.toWishlistEntry(): WishlistEntry =
    WishlistEntry(id = id, title = name)

/** Maps list of API category DTOs to list of domain Category. Null input produces empty list. */
internal fun List<CategoryApi>?.toCategories(): List<Category> =
    this.orEmpty().map { Category(id = it.id, title = it.title, imageUrl = it.imageUrl) }

/** Converts API category list to a successful domain result. */
internal fun List<CategoryApi>?.toCategoriesResult(): Outcome<List<Category>> =
    Outcome.Success(toCategories())

/** Maps [ShopCatalogFilterFlags] to its label. Null → "All". */
internal fun ShopCatalogFilterFlags?.filterFlagLabel(): String = when (this) {
    // A null filter maps to "All", so a caller can label the no-filter choice with the same
    // function it uses for the three real flags.
    null -> "All"
    ShopCatalogFilterFlags.OFFER -> "Offer"
    ShopCatalogFilterFlags.DISCOUNT -> "Discount"
    ShopCatalogFilterFlags.INSTALLMENT -> "Installment"
}

/** Maps [ShopCatalogSortBy] to its label. */
internal fun ShopCatalogSortBy.sortByLabel(): String = when (this) {
    // The labels are fixed literal strings that are built in here. They are not read from
    // resources.
    ShopCatalogSortBy.PRICE_HIGH_FIRST -> "PriceHighFirst"
    ShopCatalogSortBy.PRICE_LOW_FIRST -> "PriceLowFirst"
    ShopCatalogSortBy.POPULARITY -> "Popularity"
}

/** Converts domain list of [ShopCatalogFilterFlags] to API list. */
internal fun List<ShopCatalogFilterFlags>.toFilterFlagsApi(): List<GetShopCatalogFilterFlagsApi> =
    map { flag ->
        when (flag) {
            // The three domain filter flags map one-to-one onto API values. List order and
            // duplicates are kept as the caller gave them.
            ShopCatalogFilterFlags.OFFER -> GetShopCatalogFilterFlagsApi.OFFER
            ShopCatalogFilterFlags.DISCOUNT -> GetShopCatalogFilterFlagsApi.DISCOUNT
            ShopCatalogFilterFlags.INSTALLMENT -> GetShopCatalogFilterFlagsApi.INSTALLMENT
        }
    }

/** Converts domain list of [ShopCatalogResponseFields] to API list. */
internal fun List<ShopCatalogResponseFields>.toResponseFieldsApi(): List<GetShopCatalogResponseFieldsApi> =
    map { field ->
        when (field) {
            // Each requested catalog section maps to its API counterpart, with list order kept.
            ShopCatalogResponseFields.ARTICLES -> GetShopCatalogResponseFieldsApi.ARTICLES
            ShopCatalogResponseFields.CATEGORIES -> GetShopCatalogResponseFieldsApi.CATEGORIES
        }
    }

/** Converts domain [ShopCatalogSortBy] to API value. */
internal fun ShopCatalogSortBy.toSortByApi(): GetShopCatalogSortByApi =
    when (this) {
        // Each domain sort option has a direct API counterpart. There is no unknown case on the
        // domain side.
        ShopCatalogSortBy.PRICE_HIGH_FIRST -> GetShopCatalogSortByApi.PRICE_HIGH_FIRST
        ShopCatalogSortBy.PRICE_LOW_FIRST -> GetShopCatalogSortByApi.PRICE_LOW_FIRST
        ShopCatalogSortBy.POPULARITY -> GetShopCatalogSortByApi.POPULARITY
    }

/**
 * The value and currency are copied as they are, with no rounding or conversion.
 */
internal fun MonetaryAmountApi.toMonetaryAmount(): MonetaryAmount =
    MonetaryAmount(value = value, currency = currency)

/**
 * Shared by toShopResult. miteRo and wallet are mapped through their own converters rather than
 * copied.
 */
internal fun ShopApi.toShop(): Shop = Shop(
    id = id,
    title = title,
    imageUrl = imageUrl,
    monochromeImageUrl = monochromeImageUrl,
    articleMaskUrl = articleMaskUrl,
    url = url,
    miteRo = miteRo.toMiteRoInfo(),
    offerId = offerId,
    wallet = wallet.toWalletInfo(),
    legalInfo = legalInfo,
    regionalPrice = regionalPrice
)

/**
 * The search categories stay a flat list. parentId is copied as is, and no category tree is built
 * here.
 */
internal fun List<ShopArticleSearchCategoryApi>.toSearchCategories(): List<ShopArticleSearchCategory> =
    map { ShopArticleSearchCategory(id = it.id, title = it.title, articlesCount = it.articlesCount, parentId = it.parentId) }

/** Maps API search articles page to domain ShopArticleSearchResponseArticles. */
internal fun ShopArticleSearchResponseArticlesApi.toSearchArticles(): ShopArticleSearchResponseArticles =
    ShopArticleSearchResponseArticles(items = items.toArticlePreviews(), after = after)

/** Maps domain article search response fields list to API array. */
internal fun List<ShopArticleSearchResponseFields>.toSearchResponseFieldsApi(): List<ShopArticleSearchResponseFieldsApi> =
    map { field ->
        when (field) {
            ShopArticleSearchResponseFields.ARTICLES -> ShopArticleSearchResponseFieldsApi.ARTICLES
            ShopArticleSearchResponseFields.ARTICLES_TOTAL_COUNT -> ShopArticleSearchResponseFieldsApi.ARTICLES_TOTAL_COUNT
            ShopArticleSearchResponseFields.CATEGORY_HIERARCHY -> ShopArticleSearchResponseFieldsApi.CATEGORY_HIERARCHY
            // The domain UNKNOWN field is sent as UNKNOWN_ENUM rather than filtered out, so it
            // still appears in the outgoing field list.
            ShopArticleSearchResponseFields.UNKNOWN -> ShopArticleSearchResponseFieldsApi.UNKNOWN_ENUM
        }
    }

/** Maps API wishlists response to domain. */
internal fun ShopArticleWishlistsGetResponseApi.toWishlistsResult(): Outcome.Success<ShopDetails> {
    // Each wishlist entry takes its title from the API name field. List order follows the
    // response.
    val list = items.map { it.toWishlistEntry() }
    // ShopDetails is built with wishlists only. No other shop details are filled from this
    // response.
    return Outcome.Success(ShopDetails(wishlists = list))
}
