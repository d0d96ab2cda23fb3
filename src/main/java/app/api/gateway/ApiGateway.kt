/*
 * Declares one overloaded execute per favorites request type, so the argument's static type picks
 * the call and fixes its response type at compile time.
 */
package app.api.gateway

import wq.DeleteFavoriteRequest
import wq.DeleteFavoriteResult
import wq.FavoritePattern
import wq.FavoritePatternRequest
import wq.FavoritesEditIndexRequest
import wq.FavoritesEditIndexResponse
import wq.FavoritesEditTitleRequest
import wq.FavoritesEditTitleResponse
import wq.FavoritesGetRequest
import wq.FavoritesGetResponse

interface ApiGateway {
    fun execute(request: FavoritesGetRequest): FavoritesGetResponse
    fun execute(request: DeleteFavoriteRequest): DeleteFavoriteResult
    fun execute(request: FavoritesEditIndexRequest): FavoritesEditIndexResponse
    /**
     * The pattern request returns FavoritePattern itself rather than a response wrapper.
     */
    fun execute(request: FavoritePatternRequest): FavoritePattern
    fun execute(request: FavoritesEditTitleRequest): FavoritesEditTitleResponse
}
