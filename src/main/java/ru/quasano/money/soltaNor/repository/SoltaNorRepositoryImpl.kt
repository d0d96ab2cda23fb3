package ru.quasano.money.soltaNor.repository

import api.error.TechnicalFailure
import api.result.Outcome
import soltanor.SoltaNorRepository
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.wallet_api_feed_notification_specification.api.NotificationFeedApi
import ru.evtatia.sdk.wallet_api_feed_notification_specification.model.MarkReadNotificationsApiRequest
import pushfeedmodel.SoltaNorItem
import pushfeedmodel.SoltaNorMapper
import pushfeedmodel.SoltaNorPage

class SoltaNorRepositoryImpl(
    private val api: NotificationFeedApi
) : SoltaNorRepository {

    override suspend fun readAllNotifications(): Outcome<Unit> = execute {
        // Any API error becomes a plain TechnicalFailure with no details. Callers cannot tell one
        // server error from another.
        api.feedReadAllPost().fold(
            onSuccess = { _, _ ->
                Outcome.Success(Unit)
            },
            onError = {
                Outcome.Failure(TechnicalFailure())
            }
        )
    }

    override suspend fun readNotificationsById(idList: List<String>): Outcome<Unit> = execute {
        // The id list is sent as given, with no removal of duplicates and no check for an empty
        // list.
        val requestBody = MarkReadNotificationsApiRequest(idList)

        api.feedReadPost(
            markReadNotificationsRequest = requestBody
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
     * The mapper's result is returned as is, so any failure it reports passes through unchanged.
     * Only API errors become TechnicalFailure here.
     */
    override suspend fun isHasNewNotification(): Outcome<SoltaNorItem> = execute {
        api.feedInfoGet().fold(
            onSuccess = { result, _ ->
                SoltaNorMapper.toItem(result)
            },
            onError = {
                Outcome.Failure(TechnicalFailure())
            }
        )
    }

    /**
     * A null cursor and limit are passed straight to the API. Paging rules come from the server,
     * not from this method.
     */
    override suspend fun getNotifications(cursor: String?, limit: Int?): Outcome<SoltaNorPage> = execute {
        api.feedGet(
            cursor = cursor,
            limit = limit
        ).fold(
            onSuccess = { result, _ ->
                SoltaNorMapper.toPage(result)
            },
            onError = {
                Outcome.Failure(TechnicalFailure())
            }
        )
    }
}
