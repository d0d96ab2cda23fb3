/*
 * Builds the IntegrationTokenApi on a Retrofit instance using the given host and HTTP client;
 * ResultCallAdapterFactory is what lets fetchToken return an Outcome.
 */
package chatthreads2

import retrofit2.converter.gson.GsonConverterFactory
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import network.calladapter.ResultCallAdapterFactory
import retrofit2.Retrofit

internal fun createIntegrationTokenApi(hostProvider:()->String,httpClient: OkHttpClient): IntegrationTokenApi = Retrofit.Builder()
    .baseUrl(hostProvider() + "/")
    .addConverterFactory(GsonConverterFactory.create())
    .addConverterFactory(SerializedNameConverterFactory())
    .addCallAdapterFactory(ResultCallAdapterFactory)
    .client(httpClient).build()
    .create(IntegrationTokenApi::class.java)
