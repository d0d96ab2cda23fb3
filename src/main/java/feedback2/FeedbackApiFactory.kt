package feedback2

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import network.calladapter.ResultCallAdapterFactory

import converter.JsonConverterFactory

import network.converter.SerializedNameConverterFactory

fun createFeedbackApi(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): GaldaRel {
    // The host is read once here, so a later change to the provider does not affect this instance.
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(hostProvider())
        .addConverterFactory(JsonConverterFactory.create())
        .addConverterFactory(SerializedNameConverterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory)
        .client(httpClient)
        .build()
    return retrofit.create(GaldaRel::class.java)
}
