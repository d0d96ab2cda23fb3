/*
 * Builds the WalletAuthApi client, so that its Outcome return types go through
 * ResultCallAdapterFactory.
 */
package app.wallet.auth

import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Фабрика создания основного [WalletAuthApi].
 */
object WalletAuthApiFactory {

    /**
     * Создать инстанс Api.
     *
     * @param hostProvider провайдер хоста
     * @param httpClient HTTP клиент
     */
    @JvmStatic
    fun create(hostProvider: () -> String, httpClient: OkHttpClient): WalletAuthApi {
        // The host is used as the base URL as given, because every endpoint path already starts
        // with wallet-auth/v1. Retrofit rejects a base URL that does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(SerializedNameConverterFactory())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(WalletAuthApi::class.java)
    }
}
