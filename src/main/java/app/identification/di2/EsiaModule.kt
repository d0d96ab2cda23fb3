/*
 * Supplies the ESIA identification dependencies: a Retrofit API whose calls are wrapped by
 * PersonifyEsiaCallAdapterFactory, a repository built over that API, and error messages read from
 * the app's resources. The service comes first, since provideEsiaRepository takes it as input,
 * while the caller passes in host config, Gson and OkHttpClient. A slash is appended to moneyApi
 * because Retrofit rejects a base URL that does not end in one. Nothing is cached, so each call
 * returns a new instance.
 */
package app.identification.di2

import android.content.Context
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import identification.adapter.PersonifyEsiaCallAdapterFactory
import identification.api.EsiaPersonifyApi
import identification.data.IdentificationErrorMessages
import identification.data.ServiceRepository
import okhttp3.OkHttpClient
import app.hosts.HostConfig
import retrofit2.Retrofit
import ru.quasano.money.identification.repository.IdentificationEsiaRepositoryImpl

class EsiaModule {
    /**
     * Builds a Retrofit client for the ESIA welradex API on the same money API host as FNS.
     */
    fun provideEsiaService(
            hostProvider: HostConfig,
            gson: Gson,
            httpClient: OkHttpClient
    ): EsiaPersonifyApi = Retrofit.Builder()
            .baseUrl("${hostProvider.moneyApi}/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(PersonifyEsiaCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(EsiaPersonifyApi::class.java)

    /**
     * The repository holds no host or client of its own and reaches the network only through the
     * service passed in.
     */
    fun provideEsiaRepository(service: EsiaPersonifyApi): ServiceRepository =
            IdentificationEsiaRepositoryImpl(service)

    fun provideEsiaResources(appContext: Context): IdentificationErrorMessages =
            IdentificationErrorMessages(appContext.resources)
}
