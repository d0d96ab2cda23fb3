package yooshoppingapi

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi

/**
 * Builds the content API of the shopping service on the host [baseUrlProvider] gives, which ends
 * with a slash; the host is read once, when the API is built.
 */
fun createYooshoppingContentApi(
    baseUrlProvider: () -> String,
    client: OkHttpClient
): YooshoppingContentApi =
    Retrofit.Builder()
        .baseUrl(baseUrlProvider() + "yooshopping/v1/")
        .client(client)
        .addConverterFactory(EnumJecksonRetrofitConverterFactory())
        .addConverterFactory(
            JacksonConverterFactory.create(
                Serializer.getJacksonObjectMapper()
            )
        )
        .addCallAdapterFactory(ApiResponseAdapterFactory)
        .build()
        .create(YooshoppingContentApi::class.java)
