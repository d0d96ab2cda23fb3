/*
 * Wishlist operations for the article screen; each suspends and returns an ArticleAction for the
 * reducer to handle.
 */
package wishlist

import app.article.presentation.ArticleAction
import app.shopping.mapper.WishlistItem

interface WishlistUseCase {
    suspend fun loadNextPage(currentArticles: List<WishlistItem>, after: String?): ArticleAction

    suspend fun removeArticle(removingArticleId: String, currentArticles: List<WishlistItem>): ArticleAction

    /**
     * Both identifiers are nullable in this contract.
     */
    suspend fun addToWishlist(articleId: String?, shopId: String?): ArticleAction

    suspend fun removeFromWishlist(removingArticleId: String, currentArticles: List<WishlistItem>): ArticleAction

    suspend fun removeWishlistItem(currentArticles: List<WishlistItem>, wishlistItemId: String): ArticleAction
}
