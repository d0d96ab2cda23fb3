/*
 * Builds a ContentApi on the given OkHttp client, with Gson and SerializedNameConverterFactory
 * converters and ResultCallAdapterFactory so that methods can return Outcome.
 */
package content

import network.calladapter.ResultCallAdapterFactory
import network.converter.SerializedNameConverterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun createContentApi(hostProvider: () -> String, httpClient: OkHttpClient): ContentApi {

    val retrofit = Retrofit.Builder()
        .baseUrl("${hostProvider.invoke()}/")
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(SerializedNameConverterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory)
        .client(httpClient)
        .build()

    return retrofit.create(ContentApi::class.java)
}
