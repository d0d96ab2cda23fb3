/*
 * Turns favorites gateway calls into Outcome results. Each method builds a request and sends it
 * through the one shared ApiGateway inside the execute wrapper, then maps the typed reply. A
 * success reply becomes Outcome.Success, and an error reply becomes Outcome.Failure with a
 * TechnicalFailure that carries no detail from the reply. Four methods switch on the reply with
 * when. getOperationTemplate and getFavorites instead test with is and fail on anything else. The
 * class holds no state beyond the gateway, so calls need no particular order.
 */
package ru.quasano.money.favorites.repository

import api.result.Outcome
import api.error.TechnicalFailure
import app.favorites.FavoritesApi
import app.api.gateway.ApiGateway
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.favorites.api.model.FavoriteListItem
import ru.quasano.money.favorites.api.model.FavoritesPostType
import wq.DeleteFavoriteRequest
import wq.DeleteFavoriteResult
import wq.FavoritePattern
import wq.FavoritePatternRequest
import wq.FavoriteTemplate
import wq.FavoritesDeleteErrorResponse
import wq.FavoritesEditIndexErrorResponse
import wq.FavoritesEditIndexRequest
import wq.FavoritesEditIndexResponse
import wq.FavoritesEditIndexSuccessResponse
import wq.FavoritesEditTitleErrorResponse
import wq.FavoritesEditTitleRequest
import wq.FavoritesEditTitleResponse
import wq.FavoritesEditTitleSuccessResponse
import wq.FavoritesGetRequest
import wq.FavoritesGetSuccessResponse
import wq.FavoritesPostErrorResponse
import wq.FavoritesPostSuccessResponse

/**
 * Repository to work with favorite payments and its templates.
 */
internal class FavoritesRepositoryImpl(private val favoritesApi: ApiGateway) :
    FavoritesApi {

    /**
     * Sends the operation id with the new index and returns the whole success response rather than
     * a part of it.
     */
    override fun getOperationDetails(operationId: String, index: Int): Outcome<FavoritesEditIndexSuccessResponse> =
        execute {
            // This when is used as the block's value, so it must be exhaustive; with no else
            // branch, these two types must be the only subtypes of the response type.
            when (val response: FavoritesEditIndexResponse = favoritesApi.execute(FavoritesEditIndexRequest(operationId, index))) {
                is FavoritesEditIndexSuccessResponse -> Outcome.Success(response)
                is FavoritesEditIndexErrorResponse -> Outcome.Failure(TechnicalFailure())
            }
        }

    /**
     * Builds a pattern request of the history-id post type from operationId alone, then returns
     * the success reply itself or a bare technical failure.
     */
    override fun getRepeatInfo(operationId: String, patternId: String?): Outcome<FavoritePattern> {
        val request = FavoritePatternRequest(FavoritesPostType.HISTORY_ID, operationId)
        return execute {
            when (val response: FavoritePattern = favoritesApi.execute(request)) {
                is FavoritesPostSuccessResponse -> Outcome.Success(response)
                is FavoritesPostErrorResponse -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    /**
     * Sends the operation id with the title and unwraps favoriteListItem from a success reply, so
     * callers get the item rather than the envelope.
     */
    override fun addFavorite(operationId: String, title: String): Outcome<FavoriteListItem> =
        execute {
            when (val response: FavoritesEditTitleResponse = favoritesApi.execute(FavoritesEditTitleRequest(operationId, title))) {
                is FavoritesEditTitleSuccessResponse -> Outcome.Success(response.favoriteListItem)
                is FavoritesEditTitleErrorResponse -> Outcome.Failure(TechnicalFailure())
            }
        }

    override fun getPatternDetails(operationId: String, patternId: String?): Outcome<FavoriteTemplate> {
        val request = DeleteFavoriteRequest(operationId)
        return execute {
            when (val response: FavoriteTemplate = favoritesApi.execute(request)) {
                is DeleteFavoriteResult -> Outcome.Success(response)
                is FavoritesDeleteErrorResponse -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    /**
     * Unlike the when-based methods, this check fails on any reply that is not a
     * DeleteFavoriteResult, so any other template subtype also becomes a Failure.
     */
    override fun getOperationTemplate(operationId: String): Outcome<DeleteFavoriteResult> =
        execute {
            val response: FavoriteTemplate = favoritesApi.execute(DeleteFavoriteRequest(operationId))
            if (response is DeleteFavoriteResult) {
                Outcome.Success(response)
            } else {
                Outcome.Failure(TechnicalFailure())
            }
        }

    /**
     * A null cursor or limit is passed into the request unchanged.
     */
    override fun getFavorites(after: String?, limit: Int?): Outcome<FavoritesGetSuccessResponse> =
        execute {
            // Whatever type the gateway returns here, anything other than the success type becomes
            // a TechnicalFailure, including an error reply.
            val response = favoritesApi.execute(FavoritesGetRequest(after, limit))
            if (response is FavoritesGetSuccessResponse) {
                Outcome.Success(response)
            } else {
                Outcome.Failure(TechnicalFailure())
            }
        }
}
