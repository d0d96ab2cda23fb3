/*
 * Builds the Retrofit client for CardGooglePayApi and adds the custom call adapter that makes the
 * interface's Outcome return types work.
 */
package app.cards.googlepay

import retrofit2.converter.gson.GsonConverterFactory
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal object CardGooglePayApiFactory {

    /**
     * hostProvider is read only once, here, so a later change of host takes effect only in a newly
     * created instance.
     */
    fun create(hostProvider: () -> String, httpClient: OkHttpClient): CardGooglePayApi {
        return Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(SerializedNameConverterFactory())
            .addCallAdapterFactory(GooglePayCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(CardGooglePayApi::class.java)
    }
}
