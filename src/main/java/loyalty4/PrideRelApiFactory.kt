/*
 * Builds a PrideRelApi through Retrofit, with Gson conversion over the given OkHttp client.
 */
package loyalty4

import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal fun createApi(hostProvider: () -> String, httpClient: OkHttpClient): PrideRelApi {
    val builder = Retrofit.Builder()
        .baseUrl("${hostProvider()}/")
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return builder.create(PrideRelApi::class.java)
}
