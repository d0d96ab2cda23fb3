package chatthreads2

import d8.a_2
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import api.result.CallAdapterFactory
import retrofit2.Retrofit

/**
 * hostProvider is read once here, and the slash added keeps the relative path appended; converters
 * are tried in the order added.
 */
internal fun createIntegrationTokenApi(hostProvider:()->String,httpClient: OkHttpClient): IntegrationTokenApi = Retrofit.Builder()
    .baseUrl(hostProvider() + "/")
    .addConverterFactory(a_2.a())
    .addConverterFactory(SerializedNameConverterFactory())
    .addCallAdapterFactory(CallAdapterFactory)
    .client(httpClient).build()
    .create(IntegrationTokenApi::class.java)
