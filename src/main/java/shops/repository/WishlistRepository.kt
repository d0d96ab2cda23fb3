package shops.repository

import api.result.Outcome
import app.shopping.mapper.WishlistItemsResponse

interface WishlistRepository {

    /**
     * Results are Outcome<Unit>: a success carries no value.
     */
    suspend fun addToWishlist(id: String): Outcome<Unit>

    /**
     * Метод для добавления статьи в избранное
     */
    suspend fun addArticleToWishlist(articleId: String): Outcome<Unit>

    /**
     * Метод получения списка статей в избранном пользователя.
     */
    suspend fun loadWishlistItems(
        after: String?,
        limit: Int? = null
    ): Outcome<WishlistItemsResponse>

    /**
     * Метод удаления статей из списка избранного
     */
    suspend fun removeFromWishlist(articleId: String): Outcome<Unit>
}
