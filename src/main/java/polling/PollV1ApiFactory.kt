/*
 * Builds the Retrofit client for GalraTraNetwork at the bare host, with no path suffix, and wraps
 * calls with ResultCallAdapterFactory.
 */
package polling

import network.calladapter.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import surveynetwork.GalraTraNetwork

fun createPollV1Api(hostProvider: () -> String, httpClient: OkHttpClient): GalraTraNetwork {
    return Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(EnumJecksonRetrofitConverterFactory())
            .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(Serializer.getJacksonObjectMapper()))
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(GalraTraNetwork::class.java)
}
