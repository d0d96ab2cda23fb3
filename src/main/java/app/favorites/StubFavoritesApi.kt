/*
 * Implements FavoritesApi without reaching any network. Every method ignores its arguments and
 * returns a failure Outcome holding a new TechnicalFailure, so callers take their error path each
 * time.
 */
package app.favorites

import api.error.TechnicalFailure
import api.result.Outcome
import ru.quasano.money.favorites.api.model.FavoriteListItem
import wq.DeleteFavoriteResult
import wq.FavoritePattern
import wq.FavoriteTemplate
import wq.FavoritesEditIndexSuccessResponse
import wq.FavoritesGetSuccessResponse

class StubFavoritesApi : FavoritesApi {

    /**
     * The default values for after and limit come from the interface, since an override may not
     * redeclare them.
     */
    override fun getFavorites(after: String?, limit: Int?): Outcome<FavoritesGetSuccessResponse> {
        // A fresh failure object is made on each call, so no instance is shared between callers.
        return Outcome.Failure(TechnicalFailure())
    }

    override fun addFavorite(operationId: String, title: String): Outcome<FavoriteListItem> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun getPatternDetails(operationId: String, patternId: String?): Outcome<FavoriteTemplate> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun getOperationTemplate(operationId: String): Outcome<DeleteFavoriteResult> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun getRepeatInfo(operationId: String, patternId: String?): Outcome<FavoritePattern> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun getOperationDetails(operationId: String, index: Int): Outcome<FavoritesEditIndexSuccessResponse> {
        return Outcome.Failure(TechnicalFailure())
    }
}
