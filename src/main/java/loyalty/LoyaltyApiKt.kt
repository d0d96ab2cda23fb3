/*
 * Builds a Retrofit client for the wallet loyalty endpoints on top of the supplied OkHttp client.
 */
package loyalty

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi

fun createLoyaltyApi(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): WalletLoyaltyApi {
    return Retrofit
        .Builder()
        .baseUrl("${hostProvider()}wallet-loyalty/v2/")
        .client(httpClient)
        .addConverterFactory(EnumJecksonRetrofitConverterFactory())
        .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(Serializer.getJacksonObjectMapper()))
        .addCallAdapterFactory(ApiResponseAdapterFactory)
        .build()
        .create(WalletLoyaltyApi::class.java)
}
