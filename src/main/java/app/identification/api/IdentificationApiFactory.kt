/*
 * Builds an IdentificationApi with Retrofit, wrapping each result in an Outcome via
 * ResultCallAdapterFactory. hostProvider is read once at build time, so later changes to its value
 * don't reach an instance already built. Gson is added first, so Retrofit consults it before
 * SerializedNameConverterFactory.
 */
package app.identification.api

import network.converter.SerializedNameConverterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun create(httpClient: OkHttpClient, hostProvider: () -> String): IdentificationApi = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(GsonConverterFactory.create())
    .addConverterFactory(SerializedNameConverterFactory())
    .addCallAdapterFactory(ResultCallAdapterFactory)
    .client(httpClient)
    .build().create(IdentificationApi::class.java)
