package app.uuid

import com.google.gson.Gson
import app.fines.di2.CallAdapterFactoryProvider
import installation.api.InstallationIdentifierApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.sdk.fines.YooFinesSDK

/**
 * Creates [InstallationIdentifierApi] instances. The base URL comes from [YooFinesSDK] and falls
 * back to a default host when none is set.
 */
internal class UuidApiFactory {
    /**
     * Without a token provider value every instance targets the default host.
     */
    fun createUuidApi(httpClient: OkHttpClient, gson: Gson): InstallationIdentifierApi {
        val baseUrl = YooFinesSDK.tokenProvider?.value ?: "https://payments.example/"
        // Gson converter parses bodies; the shared call adapter factory decides the return types
        // InstallationIdentifierApi may declare.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CallAdapterFactoryProvider.create())
            .build()
            .create(InstallationIdentifierApi::class.java)
    }
}
