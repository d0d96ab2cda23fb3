/*
 * Builds an AutoPaymentApi from a caller-supplied OkHttpClient and Gson, so HTTP settings and JSON
 * mapping belong to the caller.
 */
package app.fines.provider

import com.google.gson.Gson
import app.fines.di2.CallAdapterFactoryProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.sdk.fines.YooFinesSDK

class AutoPaymentApiFactory {

    fun createAutoPaymentApi(
        httpClient: OkHttpClient,
        gson: Gson
    ): AutoPaymentApi = Retrofit.Builder()
        .baseUrl(YooFinesSDK.tokenProvider?.value ?: "https://payments.example/")
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CallAdapterFactoryProvider.create())
        .build()
        .create(AutoPaymentApi::class.java)

}
