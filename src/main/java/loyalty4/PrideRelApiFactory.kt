package loyalty4

import d8.a_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * hostProvider is read once here, so a later host change needs a new client; the slash makes
 * relative paths resolve under the host.
 */
internal fun createApi(hostProvider: () -> String, httpClient: OkHttpClient): PrideRelApi {
    val builder = Retrofit.Builder()
        .baseUrl("${hostProvider()}/")
        .client(httpClient)
        .addConverterFactory(a_2.a())
        .build()
    return builder.create(PrideRelApi::class.java)
}
