package ru.quasano.money.favorites.repository

import api.result.Outcome
import api.error.TechnicalFailure
import app.favorites.FavoritesApi
import favoritesmodels.FavoritesDeleteErrorResponse
import favoritesmodels.FavoritesDeleteRequest
import favoritesmodels.FavoritesDeleteResponse
import favoritesmodels.FavoritesDeleteSuccessResponse
import favoritesmodels.FavoritesEditIndexErrorResponse
import favoritesmodels.FavoritesEditIndexRequest
import favoritesmodels.FavoritesEditIndexSuccessResponse
import favoritesmodels.FavoritesEditTitleErrorResponse
import favoritesmodels.FavoritesEditTitleRequest
import favoritesmodels.FavoritesEditTitleSuccessResponse
import favoritesmodels.FavoritesGetRequest
import favoritesmodels.FavoritesGetSuccessResponse
import favoritesmodels.FavoritesPostErrorResponse
import favoritesmodels.FavoritesPostRequest
import favoritesmodels.FavoritesPostResponse
import favoritesmodels.FavoritesPostSuccessResponse
import app.api.gateway.ApiGateway
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.favorites.api.model.FavoriteListItem
import ru.quasano.money.favorites.api.model.FavoritesPostType

/**
 * Repository to work with favorite payments and its templates.
 */
internal class FavoritesRepositoryImpl(private val favoritesApi: ApiGateway) :
    FavoritesApi {

    /**
     * Runs inside execute. An error response is turned into a bare TechnicalFailure, so no server
     * error details reach the caller.
     */
    override fun editFavoritesIndex(operationId: String, index: Int): Outcome<FavoritesEditIndexSuccessResponse> =
        execute {
            when (val response = favoritesApi.editFavoriteIndex(FavoritesEditIndexRequest(operationId, index))) {
                is FavoritesEditIndexSuccessResponse -> Outcome.Success(response)
                is FavoritesEditIndexErrorResponse -> Outcome.Failure(TechnicalFailure())
            }
        }

    override fun getRepeatInfo(operationId: String, patternId: String?): Outcome<FavoritesPostResponse> {
        // The request is keyed only by the operation id, sent with the HISTORY_ID type.
        val request = FavoritesPostRequest(FavoritesPostType.HISTORY_ID, operationId)
        return when (val response = favoritesApi.postFavorite(request)) {
            is FavoritesPostSuccessResponse -> Outcome.Success(response)
            is FavoritesPostErrorResponse -> Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * On success only the updated list item is returned, not the whole response.
     */
    override fun editFavoritesTitle(operationId: String, title: String): Outcome<FavoriteListItem> =
        execute {
            when (val response = favoritesApi.editFavoriteTitle(FavoritesEditTitleRequest(operationId, title))) {
                is FavoritesEditTitleSuccessResponse -> Outcome.Success(response.favoriteListItem)
                is FavoritesEditTitleErrorResponse -> Outcome.Failure(TechnicalFailure())
            }
        }

    override fun getPatternDetails(operationId: String, patternId: String?): Outcome<FavoritesDeleteResponse> {
        // Only the operation id goes into the request.
        val request = FavoritesDeleteRequest(operationId)
        return when (val response = favoritesApi.deleteFavorite(request)) {
            is FavoritesDeleteSuccessResponse -> Outcome.Success(response)
            is FavoritesDeleteErrorResponse -> Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * Any response other than a success, including an error response, becomes a TechnicalFailure.
     */
    override fun deleteFavorite(operationId: String): Outcome<FavoritesDeleteSuccessResponse> =
        execute {
            val response = favoritesApi.deleteFavorite(FavoritesDeleteRequest(operationId))
            if (response is FavoritesDeleteSuccessResponse) {
                Outcome.Success(response)
            } else {
                Outcome.Failure(TechnicalFailure())
            }
        }

    /**
     * A null type or limit is passed into the request unchanged.
     */
    override fun getFavorites(type: String?, limit: Int?): Outcome<FavoritesGetSuccessResponse> =
        execute {
            val response = favoritesApi.favorites(FavoritesGetRequest(type, limit))
            if (response is FavoritesGetSuccessResponse) {
                Outcome.Success(response)
            } else {
                Outcome.Failure(TechnicalFailure())
            }
        }
}
