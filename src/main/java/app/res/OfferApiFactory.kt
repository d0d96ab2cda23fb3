package app.res

import d8.JsonConverterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import offers3.OfferApi

import api.result.CallAdapterFactory

fun createOfferService(hostProvider: () -> String, httpClient: OkHttpClient): OfferApi {
    // The host is read once, when the service is built; later changes to the provider do not
    // affect this instance.
    return Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapterFactory)
            .client(httpClient)
            .build()
            .create(OfferApi::class.java)
}
