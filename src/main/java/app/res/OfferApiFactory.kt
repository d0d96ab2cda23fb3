/*
 * Builds an OffersApi on Retrofit that parses JSON with Gson, adapts calls through
 * ResultCallAdapterFactory and sends requests over the given OkHttpClient.
 */
package app.res

import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import offers3.OffersApi

import network.calladapter.ResultCallAdapterFactory

fun createOfferService(hostProvider: () -> String, httpClient: OkHttpClient): OffersApi {
    return Retrofit.Builder()
            .baseUrl(hostProvider())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(OffersApi::class.java)
}
