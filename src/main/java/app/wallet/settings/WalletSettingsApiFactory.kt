package app.wallet.settings

import network.calladapter.ResultCallAdapterFactory
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates [WalletSettingsApi].
 */
object WalletSettingsApiFactory {

    /**
     * @param hostProvider host of the API, read once here
     * @param httpClient HTTP client of the requests
     */
    @JvmStatic
    fun create(hostProvider: () -> String, httpClient: OkHttpClient): WalletSettingsApi {
        return Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(SerializedNameConverterFactory())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(WalletSettingsApi::class.java)
    }
}
