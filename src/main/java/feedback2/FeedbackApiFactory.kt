/*
 * Builds the Retrofit implementation of GaldaRel. hostProvider is read once, at build time, so a
 * later host change needs a new instance.
 */
package feedback2

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import network.calladapter.ResultCallAdapterFactory

import retrofit2.converter.gson.GsonConverterFactory

import network.converter.SerializedNameConverterFactory

fun createFeedbackApi(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): GaldaRel {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(hostProvider())
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(SerializedNameConverterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory)
        .client(httpClient)
        .build()
    return retrofit.create(GaldaRel::class.java)
}
