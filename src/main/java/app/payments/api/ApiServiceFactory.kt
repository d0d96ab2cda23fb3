/*
 * Builds a Retrofit client for DebtCheckerApi on top of the given OkHttpClient.
 */
package app.payments.api

import retrofit2.converter.jackson.JacksonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory

fun createChargesApi(hostProvider: () -> String, httpClient: OkHttpClient): DebtCheckerApi {
    // hostProvider is invoked only once, at build time, so a later change of host does not affect
    // the returned instance. Retrofit tries converter factories in the order they were added, so
    // the enum converter gets the first chance before Jackson. The call adapter lets the interface
    // methods return ApiResponse directly.
    return Retrofit.Builder()
        .baseUrl(hostProvider.invoke())
        .client(httpClient)
        .addConverterFactory(EnumJecksonRetrofitConverterFactory())
        .addConverterFactory(JacksonConverterFactory.create(Serializer.getJacksonObjectMapper()))
        .addCallAdapterFactory(ApiResponseAdapterFactory)
        .build()
        .create(DebtCheckerApi::class.java)
}
