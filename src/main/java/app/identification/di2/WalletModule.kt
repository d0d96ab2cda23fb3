/*
 * Builds the confirmation API and the personal-data repository over it. The repository takes the
 * built service as input, so the service must be provided first.
 */
package app.identification.di2

import com.google.gson.Gson
import network.calladapter.ResultCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import identification.api.ConfirmationApi
import identification.data.PersonalDataRepository
import okhttp3.OkHttpClient
import app.hosts.HostConfig
import retrofit2.Retrofit
import ru.quasano.money.identification.repository.WalletIdentificationRepositoryImpl

class WalletModule {

    /**
     * Same host, Gson and client setup as the ESIA and FNS services, but calls are adapted by the
     * shared ResultCallAdapterFactory rather than a Personify adapter. The slash appended to
     * moneyApi is required by Retrofit's base URL check.
     */
    fun provideWalletService(
            hostProvider: HostConfig,
            gson: Gson,
            httpClient: OkHttpClient
    ): ConfirmationApi = Retrofit.Builder()
            .baseUrl("${hostProvider.moneyApi}/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .client(httpClient)
            .build()
            .create(ConfirmationApi::class.java)

    fun provideWalletRepository(service: ConfirmationApi): PersonalDataRepository =
            WalletIdentificationRepositoryImpl(service)

}
