/*
 * Builds the Retrofit PhotoApi over the given OkHttpClient, using Gson conversion and
 * CallAdapterFactoryProvider's call adapter.
 */
package fines.di2

import app.fines.di2.CallAdapterFactoryProvider
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.sdk.fines.YooFinesSDK

internal class ApiFactory {
    fun createPhotoApi(httpClient: OkHttpClient, gson: Gson): PhotoApi {
        // The fixed URL is used when tokenProvider or its value is null, and Retrofit requires a
        // base URL that ends in a slash.
        val baseUrl = YooFinesSDK.tokenProvider?.value ?: "https://fines-api.example/"

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()

        return retrofit.create(PhotoApi::class.java)
    }
}
