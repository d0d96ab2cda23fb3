/*
 * Builds a Retrofit client for NotificationFeedApi whose base URL is the supplied host followed by
 * a fixed path.
 */
package app.notifications.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory
import ru.evtatia.sdk.wallet_api_feed_notification_specification.api.NotificationFeedApi
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Appended directly to the host string, so the host must end with a slash for the path to join
 * correctly.
 */
private const val BASE_URL = "notifications/v1/"

fun create(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): NotificationFeedApi {
    // The host lambda is read once, at build time, so a later host change needs a new call to
    // create; Retrofit tries converter factories in the order added, so the enum converter comes
    // before Jackson.
    return Retrofit.Builder()
        .baseUrl(hostProvider.invoke() + BASE_URL)
        .client(httpClient)
        .addConverterFactory(EnumJecksonRetrofitConverterFactory())
        .addConverterFactory(JacksonConverterFactory.create(Serializer.getJacksonObjectMapper()))
        .addCallAdapterFactory(ApiResponseAdapterFactory)
        .build()
        .create(NotificationFeedApi::class.java)
}
