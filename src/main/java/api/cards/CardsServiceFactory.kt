package api.cards

import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CardsServiceFactory {

    /**
     * Creates a new instance of generated service
     *
     * @param hostProvider provider of the base URL
     * @param httpClient a standard API client.
     */
    fun create(hostProvider: () -> String, httpClient: OkHttpClient): CardsService {
        // The Gson converter is registered before SerializedNameConverterFactory, so Retrofit
        // asks it first; the first factory that accepts a type wins.
        return Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(SerializedNameConverterFactory())
            .addCallAdapterFactory(CardCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(CardsService::class.java)
    }
}
