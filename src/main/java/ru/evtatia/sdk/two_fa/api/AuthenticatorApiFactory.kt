/*
 * Builds the Retrofit client for the authenticator API under the given host's
 * /api/authenticator/v1/ path, using the supplied OkHttpClient.
 */
package ru.evtatia.sdk.two_fa.api

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory

object AuthenticatorApiFactory {

    @JvmStatic
    fun createApi(host: String, httpClient: OkHttpClient) : Class2faApi {
        // Retrofit consults converter factories in the order they were added, so the enum
        // converter is tried before the general Jackson converter, and ApiResponseAdapterFactory
        // adapts the calls' return types.
        return Retrofit.Builder()
            .baseUrl("$host/api/authenticator/v1/")
            .client(httpClient)
            .addConverterFactory(EnumJecksonRetrofitConverterFactory())
            .addConverterFactory(JacksonConverterFactory.create(Serializer.getJacksonObjectMapper()))
            .addCallAdapterFactory(ApiResponseAdapterFactory)
            .build()
            .create(Class2faApi::class.java)
    }
}
