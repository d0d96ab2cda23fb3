/*
 * Builds the Retrofit client for the feedback v2 poll API over the given OkHttp client, with
 * Jackson conversion and the ApiResponse call adapter.
 */
package polling

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory
import ru.evtatia.sdk.feedback_api.api.PollApi

fun createPollApi(hostProvider: () -> String, httpClient: OkHttpClient): PollApi {
    return Retrofit.Builder()
            .baseUrl(hostProvider() + "feedback/v2/")
            .client(httpClient)
            .addConverterFactory(EnumJecksonRetrofitConverterFactory())
            .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(Serializer.getJacksonObjectMapper()))
            .addCallAdapterFactory(ApiResponseAdapterFactory)
            .build()
            .create(PollApi::class.java)
}
