package cards.network

import retrofit2.converter.gson.GsonConverterFactory
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Creates a new instance of [CardsApi] with the given host provider and HTTP client.
 *
 * @param hostProvider The function to retrieve the host.
 * @param httpClient The [OkHttpClient] to use for HTTP requests.
 * @return The created [CardsApi] instance.
 */
fun createCardsApi(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): CardsApi {
    // The host is read once here, so a later change in what hostProvider returns is not seen by
    // the built instance. Converter order matters: Retrofit uses the first factory that accepts a
    // type.
    return Retrofit.Builder()
        .baseUrl(hostProvider())
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(SerializedNameConverterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory)
        .client(httpClient)
        .build()
        .create(CardsApi::class.java)
}
