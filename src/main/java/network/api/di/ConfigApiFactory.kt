package network.api.di

import app.fines.di2.CallAdapterFactoryProvider
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.sdk.fines.YooFinesSDK

/**
 * Creates [ConfigApi] instances. The base URL comes from [YooFinesSDK] and falls back to a default
 * host when none is set.
 */
class ConfigApiFactory {

    fun createConfigApi(httpClient: OkHttpClient, gson: Gson): ConfigApi {
        val baseUrl = YooFinesSDK.tokenProvider?.value ?: "https://payments.example/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(ConfigApi::class.java)
    }
}
