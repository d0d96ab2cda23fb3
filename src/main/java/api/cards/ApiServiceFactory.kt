/*
 * Builds the ActivationApi client from a host callback and an OkHttp client, with Gson and a
 * second converter factory, plus the only call adapter factory registered, which must handle the
 * Outcome return type.
 */
package api.cards

import network.calladapter.ResultCallAdapterFactory
import network.converter.SerializedNameConverterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiServiceFactory {

    fun createService(
        hostProvider: () -> String, httpClient: OkHttpClient
    ): ActivationApi {
        // hostProvider is read once here, so a later host change needs a new service, and Retrofit
        // rejects a base URL whose path lacks a trailing slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(SerializedNameConverterFactory())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .client(httpClient)
            .build()
        return retrofit.create(ActivationApi::class.java)
    }
}
