/*
 * Builds the client used for the money host's API. createApiClient derives a Gson that can read
 * DateTime, wraps it in a Gson converter factory, and builds Retrofit from the given OkHttpClient
 * with a result-wrapping call adapter. It then hands that Retrofit instance to a PfmErrorResolver.
 */
package app.network

import app.hosts.HostConfig
import com.google.gson.Gson
import datetime.DateTime
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import network.calladapter.ResultCallAdapterFactory
import pfm.PfmErrorResolver
import retrofit2.Converter
import retrofit2.Retrofit
import ru.quasano.money.pfm.data.DateTimeTypeAdapter
import network.converter.GsonProvider.getGson

class PfmNetworkModule {
    private fun createConverterFactory(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    private fun createGson(): Gson {
        // newBuilder starts from the shared Gson's settings and create returns a separate
        // instance, so adding the DateTime adapter leaves the shared Gson unchanged.
        return getGson()
            .newBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
            .create()
    }

    /**
     * The trailing slash is appended because Retrofit rejects a base URL whose path does not end
     * in "/".
     */
    private fun createRetrofit(client: OkHttpClient, converterFactory: Converter.Factory, hostsProvider: HostConfig): Retrofit {
        return Retrofit.Builder()
            .baseUrl("${hostsProvider.money}/")
            .client(client)
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .addConverterFactory(converterFactory).build()
    }
    fun createApiClient(
        httpClient: OkHttpClient,
        hostsProvider: HostConfig
    ): PfmErrorResolver {

        val gson = createGson()
        val converterFactory = createConverterFactory(gson)

        return PfmErrorResolver(createRetrofit(httpClient, converterFactory, hostsProvider))
    }
}
