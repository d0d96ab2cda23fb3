/*
 * Builds the barcode recognition Retrofit service with Gson bodies and ResultCallAdapterFactory,
 * so methods returning Outcome get the blocking adapter. hostProvider is read only once here, so a
 * later host change needs a new service.
 */
package app.promo

import app.barcode.BarcodeRecognitionApi
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Предоставляет retrofit BarcodeRecognitionApi.
 */
internal fun createApiService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): BarcodeRecognitionApi {
    return Retrofit.Builder()
        .baseUrl(hostProvider())
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        .addCallAdapterFactory(ResultCallAdapterFactory)
        .build().create(BarcodeRecognitionApi::class.java)
}
