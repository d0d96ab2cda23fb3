/*
 * Builds one wallet service from the session's money API host and the authorized HTTP client,
 * caches it, and rebuilds it after the cache is cleared.
 */
package ru.quasano.money.wallet

import kotlin.jvm.JvmStatic
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import wallet.api.services.WalletService
import wallet.api.services.createWalletService

internal object WalletApiFactory {
    private var cachedService: WalletService? = null

    // Created on first use and kept until clearService() is called.
    @JvmStatic
    fun getService(): WalletService {
        if (cachedService == null) {
            cachedService = createWalletService(
                { "${App.getSessionProvider().apiV1HostsProvider.moneyApi}/" },
                (EvtaTia.requireInstance().authorizedHttpClient)
            )
        }
        // cachedService is a mutable property, so Kotlin cannot smart-cast it after the null
        // check, and checkNotNull returns it as non-null.
        return checkNotNull(cachedService)
    }

    @JvmStatic
    fun clearService() {
        cachedService = null
    }
}
