/*
 * Builds a Retrofit BrandlinkApi on the authorized HTTP client, adding a language header and
 * stripping logging. The service is built on the first getService call and reused after that, but
 * only within one provider instance.
 */
package ru.quasano.money.catalog.integration

import network.calladapter.ResultCallAdapterFactory
import api.result.addLanguageHeader
import api.result.stripLogging
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import wallet.brandlink.BrandlinkApi

class IntegrationApiServiceProvider {

    private var service: BrandlinkApi? = null
    /**
     * The host is read only when createService runs, and the trailing slash is needed because
     * Retrofit requires baseUrl to end with one.
     */
    private val hostProvider = { "${App.getSessionProvider().apiV1HostsProvider.moneyApi}/" }
    /**
     * The client is configured once, when the provider is constructed.
     */
    private val httpClient =
        EvtaTia.requireInstance().authorizedHttpClient
            .newBuilder()
            .addLanguageHeader()
            .stripLogging()

    private fun createService(): BrandlinkApi {
        return Retrofit.Builder()
            .baseUrl(hostProvider.invoke())
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .build()
            .create(BrandlinkApi::class.java)
    }

    /**
     * service was just set when it was null, so checkNotNull here only narrows the nullable type.
     */
    fun getService(): BrandlinkApi {
        if (service == null) {
            service = createService()
        }
        return checkNotNull(service)
    }
}
