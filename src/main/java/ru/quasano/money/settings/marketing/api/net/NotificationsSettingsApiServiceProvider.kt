/*
 * Lazily builds a WalletSettingsApi client on the first getService() call and returns that same
 * cached instance on later calls. reset() clears the cache, so the next getService() call builds a
 * fresh client.
 */
package ru.quasano.money.settings.marketing.api.net

import api.result.addLanguageHeader
import api.result.stripLogging
import kotlin.jvm.JvmStatic
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import app.wallet.settings.WalletSettingsApi
import app.wallet.settings.WalletSettingsApiFactory

internal object NotificationsSettingsApiServiceProvider {
    /**
     * Null before the first getService() call and again after reset(); otherwise it holds the
     * client that every caller shares.
     */
    private var service: WalletSettingsApi? = null

    @JvmStatic
    fun reset() {
        service = null
    }

    fun getService(): WalletSettingsApi {
        if (service == null) {
            // The base URL is read when the service is built; reset() lets a changed host apply.
            service = WalletSettingsApiFactory.create(
                { App.getSessionProvider().apiV1HostsProvider.moneyApi + "/" },
                EvtaTia.requireInstance().authorizedHttpClient.newBuilder()
                    .addLanguageHeader()
                    .stripLogging()
            )
        }
        return checkNotNull(service)
    }
}
