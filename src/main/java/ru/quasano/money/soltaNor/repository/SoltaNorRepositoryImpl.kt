/*
 * Turns calls to the notification feed API into Outcome values for the SoltaNorRepository
 * contract. Each method makes one endpoint call inside execute and folds its response: a success
 * becomes Outcome.Success or a mapped result, and any error becomes a Failure holding a bare
 * TechnicalFailure. The class keeps no state besides the injected api, so calls need no set order.
 */
package ru.quasano.money.soltaNor.repository

import api.error.TechnicalFailure
import api.result.Outcome
import app.notifications22.SoltaNorRepository
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.wallet_api_feed_notification_specification.api.NotificationFeedApi
import ru.evtatia.sdk.wallet_api_feed_notification_specification.model.MarkReadNotificationsApiRequest
import app.notifications2.NotificationFeedInfoResponse
import app.notifications2.NotificationFeedResponse
import app.notifications2.toFeedInfoResult
import app.notifications2.toFeedResult

class SoltaNorRepositoryImpl(
    private val api: NotificationFeedApi
) : SoltaNorRepository {

    /**
     * The response body is ignored; only whether the call succeeded matters.
     */
    override suspend fun markAllRead(): Outcome<Unit> = execute {
        api.feedReadAllPost().fold(
            onSuccess = { _, _ ->
                Outcome.Success(Unit)
            },
            onError = {
                Outcome.Failure(TechnicalFailure())
            }
        )
    }

    /**
     * idList goes into the request unchanged, and empty or duplicate ids are not checked here.
     */
    override suspend fun markAsRead(idList: List<String>): Outcome<Unit> = execute {
        val requestBody = MarkReadNotificationsApiRequest(idList)

        api.feedReadPost(
            markReadNotificationsApiRequest = requestBody
        ).fold(
            onSuccess = { _, _ ->
                Outcome.Success(Unit)
            },
            onError = {
                Outcome.Failure(TechnicalFailure())
            }
        )
    }

    /**
     * toFeedInfoResult converts the body and returns the Outcome itself, so any failure while
     * mapping is decided there.
     */
    override suspend fun getSummary(): Outcome<NotificationFeedInfoResponse> = execute {
        api.feedInfoGet().fold(
            onSuccess = { result, _ ->
                result.toFeedInfoResult()
            },
            onError = {
                Outcome.Failure(TechnicalFailure())
            }
        )
    }

    /**
     * A null after and limit are passed straight to the API. Paging rules come from the server,
     * not from this method.
     */
    override suspend fun getNotifications(after: String?, limit: Int?): Outcome<NotificationFeedResponse> = execute {
        // The error payload is dropped, so callers cannot tell server errors apart.
        api.feedGet(
            after = after,
            limit = limit
        ).fold(
            onSuccess = { result, _ ->
                result.toFeedResult()
            },
            onError = {
                Outcome.Failure(TechnicalFailure())
            }
        )
    }
}
