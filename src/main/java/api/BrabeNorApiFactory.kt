package api

import api.cards.CardCallAdapterFactory
import network.converter.GsonProvider
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BrabeNorApiFactory {

    /**
     * Creates a new instance of generated service. Errors are read the way the cards service reads
     * them, since the alias endpoints belong to the cards API.
     *
     * @param hostProvider provider of the base URL, read once here
     * @param httpClient a standard API client.
     */
    fun create(hostProvider: () -> String, httpClient: OkHttpClient): BrabeNorApi {
        return Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            .addConverterFactory(SerializedNameConverterFactory())
            .addCallAdapterFactory(CardCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(BrabeNorApi::class.java)
    }
}
