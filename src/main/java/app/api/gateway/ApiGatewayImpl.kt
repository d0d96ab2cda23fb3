/*
 * Implements ApiGateway by forwarding each request to one shared ApiClient together with the class
 * of its expected result, so the overloads differ only in that class.
 */
package app.api.gateway

import ru.quasano.money.client.api.ApiClient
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

class ApiGatewayImpl(private val apiClient: ApiClient) : ApiGateway {

    /**
     * Return types are inferred from apiClient.execute, and each must still match the response
     * type the interface declares for that override to compile.
     */
    override fun execute(request: FavoritesGetRequest) =
        apiClient.execute(request, FavoritesGetResponse::class.java)

    override fun execute(request: DeleteFavoriteRequest) =
        apiClient.execute(request, DeleteFavoriteResult::class.java)

    override fun execute(request: FavoritesEditIndexRequest) =
        apiClient.execute(request, FavoritesEditIndexResponse::class.java)

    override fun execute(request: FavoritePatternRequest) =
        apiClient.execute(request, FavoritePattern::class.java)

    override fun execute(request: FavoritesEditTitleRequest) =
        apiClient.execute(request, FavoritesEditTitleResponse::class.java)
}
