/*
 * Supplies the FNS identification dependencies in the same shape as the ESIA module: a Retrofit
 * FnsPersonifyApi on the moneyApi host, a repository over it and error messages built from app
 * resources. Calls go through PersonifyFnsCallAdapterFactory, and the trailing slash keeps
 * Retrofit's base URL valid. provideFnsRepository needs the built service, and every method
 * creates a new object on each call.
 */
package app.identification.di2

import android.content.Context
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import identification.adapter.PersonifyFnsCallAdapterFactory
import identification.api.FnsPersonifyApi
import identification.data.FnsErrorMessages
import identification.data.FnsRepository
import okhttp3.OkHttpClient
import app.hosts.HostConfig
import retrofit2.Retrofit
import ru.quasano.money.identification.repository.IdentificationFnsRepositoryImpl

class FnsModule {
    /**
     * Builds a Retrofit client for the FNS welradex API on the money API host.
     */
    fun provideFnsService(
            hostProvider: HostConfig,
            gson: Gson,
            httpClient: OkHttpClient
    ): FnsPersonifyApi = Retrofit.Builder()
            .baseUrl("${hostProvider.moneyApi}/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(PersonifyFnsCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(FnsPersonifyApi::class.java)

    fun provideFnsRepository(service: FnsPersonifyApi): FnsRepository =
            IdentificationFnsRepositoryImpl(service)

    /**
     * Only the Resources are kept from the context, so any Context with the app's resources will
     * do.
     */
    fun provideFnsResources(appContext: Context): FnsErrorMessages =
            FnsErrorMessages(appContext.resources)

}
