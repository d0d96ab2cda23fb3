/*
 * Declares the catalog loads and wishlist changes, each returning a WishListEvent for the reducer
 * to apply. A full catalog load asks for categories and articles by default, while article loads
 * ask for articles only. Filter flags and sort order are passed through.
 */
package app.shopping.category

import app.shopping.mapper.ArticlePreview
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogResponseFields
import ru.quasano.money.shopping.domain.ShopCatalogSortBy
import shop.state.WishListEvent

interface ShopCatalogLoader {

    /**
     * By default the catalog is loaded with no filter flags and sorted by popularity.
     */
    suspend fun loadShopCatalog(
        categoryId: String,
        fields: List<ShopCatalogResponseFields> = listOf(
            ShopCatalogResponseFields.CATEGORIES,
            ShopCatalogResponseFields.ARTICLES
        ),
        flags: List<ShopCatalogFilterFlags>? = null,
        sortBy: ShopCatalogSortBy = ShopCatalogSortBy.POPULARITY
    ): WishListEvent

    suspend fun loadArticles(
        categoryId: String,
        fields: List<ShopCatalogResponseFields> = listOf(ShopCatalogResponseFields.ARTICLES),
        flags: List<ShopCatalogFilterFlags>?,
        sortBy: ShopCatalogSortBy
    ): WishListEvent

    /**
     * Takes after and the articles already held, in addition to the loadArticles parameters.
     */
    suspend fun loadNextPageArticles(
        categoryId: String,
        fields: List<ShopCatalogResponseFields> = listOf(ShopCatalogResponseFields.ARTICLES),
        flags: List<ShopCatalogFilterFlags>?,
        sortBy: ShopCatalogSortBy,
        after: String?,
        currentArticles: List<ArticlePreview>
    ): WishListEvent

    suspend fun updateWishlist(
        articleId: String,
        items: List<ArticlePreview>,
        flagWishList: Boolean
    ): WishListEvent

    suspend fun deleteFromWishlist(
        articleId: String,
        items: List<ArticlePreview>,
    ): WishListEvent

    suspend fun addToWishlist(
        articleId: String,
        articles: List<ArticlePreview>
    ): WishListEvent

    /**
     * The only member that does not suspend.
     */
    fun markArticleInWishlist(articleId: String, items: List<ArticlePreview>): WishListEvent

    suspend fun loadArticle(articleId: String?, shopId: String?): WishListEvent

}
