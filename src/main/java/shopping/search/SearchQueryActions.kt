package shopping.search

import app.shopping.mapper.ShopArticlesSearchParams
import catalog.action.ShopCatalogAction
import content.state.ListItem
import ru.quasano.money.shopping.domain.ShopArticleSearchResponseFields

/***
 * Contains actions that the store can dispatch to the reducer for updating the catalog search state.
 */
interface SearchQueryActions {
    /***Updates search results when scrolling down.
     * @param query search string.
     * @param fields array of fields to be returned in the request.
     * @param shopArticlesSearchParams set of request parameters.
     * @param currentArticles articles already shown.
     * Returns a successful loading result or an error.
     */
    suspend fun searchArticles(
        query: String,
        fields: List<ShopArticleSearchResponseFields>,
        shopArticlesSearchParams: ShopArticlesSearchParams,
        currentArticles: List<ListItem.ArticleItem>
    ): ShopCatalogAction

    /***Searches for articles based on a search string. Begins data loading.
     * @param query search string.
     * @param fields array of fields to be returned in the request.
     * @param shopArticlesSearchParams set of request parameters.
     * Returns a successful loading result or an error.
     */
    suspend fun searchArticlesPage(
        query: String,
        fields: List<ShopArticleSearchResponseFields>,
        shopArticlesSearchParams: ShopArticlesSearchParams
    ): ShopCatalogAction

    /***Applies or resets the changed search string.
     * @param query search string.
     * @param previousQuery previous search string.
     * @param forceUpdate whether to update even if the query is unchanged.
     */
    fun handleQuery(
        query: String,
        previousQuery: String,
        forceUpdate: Boolean = false
    ): ShopCatalogAction

    /**
     * Reloads state for one article within the given items.
     */
    suspend fun refreshArticles(articleId: String, items: List<ListItem.ArticleItem>): ShopCatalogAction


    /**
     * Returns an action with the wishlist flag of the matching article set to flagWishList.
     */
    fun updateWishlistFlag(
        articleId: String,
        items: List<ListItem.ArticleItem>,
        flagWishList: Boolean
    ): ShopCatalogAction

    suspend fun addArticles(articleId: String, articles: List<ListItem.ArticleItem>): ShopCatalogAction

    suspend fun removeArticles(articleId: String, items: List<ListItem.ArticleItem>): ShopCatalogAction

    suspend fun loadArticleForShop(articleId: String?, shopId: String?): ShopCatalogAction
}
