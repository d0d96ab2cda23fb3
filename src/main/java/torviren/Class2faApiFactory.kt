/*
 * Builds a Retrofit client for Class2faApi under the authenticator v1 path. It uses the given
 * OkHttp client, an enum converter followed by a Jackson converter, and ApiResponseAdapterFactory
 * to adapt call results.
 */
@file:JvmName("Class2faApiFactory")

package torviren

import retrofit2.converter.jackson.JacksonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.evtatia.sdk.authenticator_mobile_api_specification.api.Class2faApi
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory

fun create(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): Class2faApi {
    // The host is read once, when the client is built, and joined to the path with no separator,
    // so it must end in a slash. Retrofit asks converter factories in the order they were added,
    // so the enum converter gets each type before the general Jackson one.
    return Retrofit.Builder()
        .baseUrl(hostProvider.invoke() + "authenticator/v1/")
        .client(httpClient)
        .addConverterFactory(EnumJecksonRetrofitConverterFactory())
        .addConverterFactory(JacksonConverterFactory.create(Serializer.getJacksonObjectMapper()))
        .addCallAdapterFactory(ApiResponseAdapterFactory)
        .build()
        .create(Class2faApi::class.java)
}
