/*
 * Declares favorites calls that return an Outcome, holding either a typed success reply or a
 * failure, instead of throwing. getFavorites takes optional after and limit arguments that default
 * to null. The other calls key on an operation id, and some also take an optional pattern id or an
 * index.
 */
package app.favorites

import api.result.Outcome
import ru.quasano.money.favorites.api.model.FavoriteListItem
import wq.DeleteFavoriteResult
import wq.FavoritePattern
import wq.FavoriteTemplate
import wq.FavoritesEditIndexSuccessResponse
import wq.FavoritesGetSuccessResponse

interface FavoritesApi {

    fun getFavorites(after: String? = null, limit: Int? = null): Outcome<FavoritesGetSuccessResponse>

    fun addFavorite(operationId: String, title: String): Outcome<FavoriteListItem>

    /**
     * Returns the delete reply despite the method's name.
     */
    fun getPatternDetails(operationId: String, patternId: String?): Outcome<FavoriteTemplate>

    fun getOperationTemplate(operationId: String): Outcome<DeleteFavoriteResult>

    fun getRepeatInfo(operationId: String, patternId: String?): Outcome<FavoritePattern>

    fun getOperationDetails(operationId: String, index: Int): Outcome<FavoritesEditIndexSuccessResponse>
}
