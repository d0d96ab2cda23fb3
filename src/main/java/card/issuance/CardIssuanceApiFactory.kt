/*
 * Builds a CardIssuanceApi on an OkHttpClient the caller supplies, and reads the host once, at
 * creation.
 */
package card.issuance

import api.cards.CardCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public object CardIssuanceApiFactory {

    public fun create(hostProvider: () -> String, httpClient: OkHttpClient): CardIssuanceApi {
        // The base URL needs a trailing slash so that the relative endpoint paths append to it,
        // and Retrofit consults converter factories in the order they are added.
        return Retrofit.Builder().baseUrl("${hostProvider()}/")
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(SerializedNameConverterFactory())
            .addCallAdapterFactory(CardCallAdapterFactory)
            .client(httpClient)
            .build().create(CardIssuanceApi::class.java)
    }
}
