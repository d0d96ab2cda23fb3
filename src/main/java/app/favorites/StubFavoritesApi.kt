package app.favorites

import api.error.TechnicalFailure
import api.result.Outcome
import favorites.model.DeleteFavoriteResult
import favorites.model.FavoriteOperation
import favorites.model.FavoritePattern
import favorites.model.FavoriteTemplate
import favorites.model.FavoritesGetSuccessResponse
import ru.quasano.money.favorites.api.model.FavoriteListItem

/**
 * Every call fails with TechnicalFailure and never returns success. Callers must handle
 * Outcome.Failure on every path.
 */
class StubFavoritesApi : FavoritesApi {

    override fun getFavorites(after: String?, limit: Int?): Outcome<FavoritesGetSuccessResponse> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun addFavorite(operationId: String, title: String): Outcome<FavoriteListItem> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun getPatternDetails(operationId: String, patternId: String?): Outcome<DeleteFavoriteResult> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun getOperationTemplate(operationId: String): Outcome<FavoriteTemplate> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun getRepeatInfo(operationId: String, patternId: String?): Outcome<FavoritePattern> {
        return Outcome.Failure(TechnicalFailure())
    }

    override fun getOperationDetails(operationId: String, index: Int): Outcome<FavoriteOperation> {
        return Outcome.Failure(TechnicalFailure())
    }
}
