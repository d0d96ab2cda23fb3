package ru.evtatia.sdk.wallet_api_feed_notification_specification.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.wallet_api_feed_notification_specification.model.GetNotificationFeedApiResponse
import ru.evtatia.sdk.wallet_api_feed_notification_specification.model.MarkReadNotificationsApiRequest
import ru.evtatia.sdk.wallet_api_feed_notification_specification.model.NotificationFeedInfoApiResponse

/**
 * Each call returns an ApiResponse with untyped error slots. To page the feed, pass the previous
 * response's after value back as after until the response omits it.
 */
interface NotificationFeedApi {

    /**
     * The method to get an inbox notification list.
     *
     * @param after This field determines the starting point for the page of notifications.
     * The page corresponds to inbox notum list that begins after the specified notification.
     * Please note that this notification is not inlcuded in the notification list.
     * If this parameter is not specified, the first page will be retuned.
     * @param limit This parameter determines the size of a page.
     * If this parameter is not specified, the default page size will be applied.
     */

    @GET("feed")
    fun feedGet(
        @Query("after") after: kotlin.String? = null,
        @Query("limit") limit: kotlin.Int? = null
    ): ApiResponse<GetNotificationFeedApiResponse, kotlin.Any, kotlin.Any>

    /**
     * The method to get an information about notifications.
     */

    @GET("feed/info")
    fun feedInfoGet(): ApiResponse<NotificationFeedInfoApiResponse, kotlin.Any, kotlin.Any>

    /**
     * The method to mark all notifications as read.
     */

    @POST("feed/read/all")
    fun feedReadAllPost(): ApiResponse<kotlin.Any, kotlin.Any, kotlin.Any>

    /**
     * The method to mark the specified notifications as read.
     */

    @POST("feed/read")
    fun feedReadPost(
        @Body markReadNotificationsApiRequest: MarkReadNotificationsApiRequest
    ): ApiResponse<kotlin.Any, kotlin.Any, kotlin.Any>

}
