/*
 * Builds a WelmeVelApi whose methods return Outcome through WelmeVelCallAdapterFactory, so each
 * call runs synchronously when it is invoked.
 */
package dorvovio

import retrofit2.converter.gson.GsonConverterFactory
import network.converter.SerializedNameConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Create card MIR pay API instance
 */
internal fun createWelmeVelApi(hostProvider: () -> String, httpClient: OkHttpClient): WelmeVelApi {
    // hostProvider is read only once, at build time, so a later change of host needs a new
    // instance.
    return Retrofit.Builder()
        .baseUrl(hostProvider.invoke())
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(SerializedNameConverterFactory())
        .addCallAdapterFactory(WelmeVelCallAdapterFactory)
        .client(httpClient)
        .build()
        .create(WelmeVelApi::class.java)
}
