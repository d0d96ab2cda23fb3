/*
 * Retrofit contract that posts a form-encoded notification subscription with five string fields.
 * The reply is parsed into BaseResponse and emitted once as an RxJava 1 Single.
 */
package subscription.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import app.annotations.MethodMarker
import retrofit2.http.POST
import rx.Single

interface SubscriptionApi {

    @MethodMarker
    @FormUrlEncoded
    @POST("api/notification-subscribe")
    fun subscribe(
        @Field("uuid") uuid: String,
        @Field("application_name") applicationName: String,
        @Field("notification_client_type") notificationClientType: String,
        @Field("notification_token") notificationToken: String,
        @Field("supported_notification_types") supportedNotificationTypes: String
    ): Single<BaseResponse>
}
