/*
 * Retrofit interface for registering and removing a push notification channel; each call sends the
 * Instance-Id header and returns an RxJava 1 Completable.
 */
package app.nordelor

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import app.notification.request.NotificationChannelRequest
import rx.Completable

interface NordeLorRetrofitApi {

    /**
     * The leading '/' resolves the path from the host root, dropping any path segment in the base
     * URL.
     */
    @POST("/api/fines/v2/subscription/channel/push")
    fun createPushChannel(
        @Header("Instance-Id") instanceId: String,
        @Body request: NotificationChannelRequest
    ): Completable

    @DELETE("/api/fines/v2/subscription/channel/push/{applicationType}")
    fun deletePushChannel(
        @Header("Instance-Id") instanceId: String,
        @Path("applicationType") applicationType: String
    ): Completable
}
