/*
 * Builds BarcodeApi through Retrofit with the given client, a Gson converter and the shared call
 * adapter factory.
 */
package app.barcode2

import com.google.gson.Gson
import app.fines.di2.CallAdapterFactoryProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.sdk.fines.YooFinesSDK

internal class BarcodeApiFactory {
    fun createBarcodeApi(httpClient: OkHttpClient, gson: Gson): BarcodeApi = Retrofit.Builder()
        .baseUrl(YooFinesSDK.tokenProvider?.value ?: "https://payments.example/")
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CallAdapterFactoryProvider.create())
        .build()
        .create(BarcodeApi::class.java)
}
