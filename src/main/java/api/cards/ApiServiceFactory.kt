package api.cards

import api.result.CallAdapterFactory
import network.converter.SerializedNameConverterFactory
import json.JsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun createService(
    hostProvider: () -> String, httpClient: OkHttpClient
): ActivationApi {
    // The host is read once here, so a later change to the provider does not affect a service that
    // has already been built.
    val retrofit = Retrofit.Builder()
        .baseUrl(hostProvider())
        .addConverterFactory(JsonConverterFactory.create())
        .addConverterFactory(SerializedNameConverterFactory())
        .addCallAdapterFactory(CallAdapterFactory)
        .client(httpClient)
        .build()
    // Each call builds a new Retrofit instance and service, so callers should keep the result.
    return retrofit.create(ActivationApi::class.java)
}
