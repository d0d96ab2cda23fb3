package app.favorites

import api.result.Outcome
import favorites.model.DeleteFavoriteResult
import favorites.model.FavoriteOperation
import favorites.model.FavoritePattern
import favorites.model.FavoriteTemplate
import favorites.model.FavoritesGetSuccessResponse
import ru.quasano.money.favorites.api.model.FavoriteListItem

interface FavoritesApi {

    /**
     * Pagination is by cursor: after comes from a previous response. Null values request the first
     * page or the default size.
     */
    fun getFavorites(after: String? = null, limit: Int? = null): Outcome<FavoritesGetSuccessResponse>

    fun addFavorite(operationId: String, title: String): Outcome<FavoriteListItem>

    /**
     * Returns a DeleteFavoriteResult despite the method's name.
     */
    fun getPatternDetails(operationId: String, patternId: String?): Outcome<DeleteFavoriteResult>

    fun getOperationTemplate(operationId: String): Outcome<FavoriteTemplate>

    fun getRepeatInfo(operationId: String, patternId: String?): Outcome<FavoritePattern>

    /**
     * index picks an entry within the operation.
     */
    fun getOperationDetails(operationId: String, index: Int): Outcome<FavoriteOperation>
}
