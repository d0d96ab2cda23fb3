package app.shopping

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingWishlistApi

/**
 * Фабрика создания основного [YooshoppingWishlistApi].
 */
object WishlistApiFactory {

    /**
     * Создать инстанс Api.
     *
     * @param hostProvider провайдер хоста
     * @param httpClient HTTP клиент
     */
    @JvmStatic
    fun create(hostProvider: () -> String, httpClient: OkHttpClient): YooshoppingWishlistApi =
        Retrofit.Builder()
            .baseUrl(hostProvider() + "yooshopping/v1/")
            .client(httpClient)
            .addConverterFactory(EnumJecksonRetrofitConverterFactory())
            .addConverterFactory(
                JacksonConverterFactory.create(
                    Serializer.getJacksonObjectMapper()
                )
            )
            .addCallAdapterFactory(ApiResponseAdapterFactory)
            .build()
            .create(YooshoppingWishlistApi::class.java)
}
