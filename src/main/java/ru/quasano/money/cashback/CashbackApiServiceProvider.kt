/*
 * Supplies one shared loyalty API client, built lazily from the session's money API host and the
 * authorized HTTP client, with a language header added and logging stripped.
 */
package ru.quasano.money.cashback

import api.result.addLanguageHeader
import api.result.stripLogging
import loyalty.createLoyaltyApi
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import ru.evtatia.sdk.wallet_loyalty.api.WalletLoyaltyApi

internal object CashbackApiServiceProvider {

    private val serviceLazy = lazy {
        createLoyaltyApi(
            hostProvider = { App.getSessionProvider().apiV1HostsProvider.moneyApi + "/" },
            httpClient = EvtaTia.requireInstance()
                .authorizedHttpClient
                .newBuilder()
                .addLanguageHeader()
                .stripLogging()
        )
    }

    fun getService(): WalletLoyaltyApi {
        // The first call builds the client; every later call returns that same instance.
        return serviceLazy.value
    }
}
