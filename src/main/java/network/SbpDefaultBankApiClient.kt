package network

import network.converter.GsonProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import sbp.defaultbank.SbpDefaultBankService

/**
 * Creates the service that chooses the default bank for incoming fast payments, for screens built
 * without injection. It sends the calls on behalf of the current account, under the API host of
 * the app's client as it stands now.
 */
internal fun getApiClient(): SbpDefaultBankService =
    createSbpDefaultBankService(
        { "${App.getInstance().apiClient.hostsProvider.moneyApi}/" },
        EvtaTia.requireInstance().authorizedHttpClient
    )

/**
 * The service returns plain calls, so no call adapter is added; bodies are read with the app-wide
 * Gson.
 */
private fun createSbpDefaultBankService(
    hostProvider: () -> String,
    httpClient: OkHttpClient
): SbpDefaultBankService = Retrofit.Builder()
    .baseUrl(hostProvider())
    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
    .client(httpClient)
    .build()
    .create(SbpDefaultBankService::class.java)
