package ru.quasano.money.settings.marketing.api.net

import api.result.addLanguageHeader
import api.result.stripLogging
import kotlin.jvm.JvmStatic
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import app.wallet.settings.WalletSettingsApi
import app.wallet.settings.WalletSettingsApiFactory

/**
 * Caches one API service for the process; reset() drops it so the next getService() rebuilds it.
 */
internal object NotificationsSettingsApiServiceProvider {
    private var service: WalletSettingsApi? = null

    @JvmStatic
    fun reset() {
        service = null
    }

    fun getService(): WalletSettingsApi {
        if (service == null) {
            // The base URL is read from a lambda on every request, so host changes apply without
            // rebuilding.
            service = WalletSettingsApiFactory.create(
                { App.getSessionProvider().hosts().getMoneyApi() + "/" },
                EvtaTia.instance().authorizedHttpClient.builder()
                    .addLanguageHeader()
                    .stripLogging()
            )
        }
        // Not thread-safe: concurrent first calls may each create a service.
        return checkNotNull(service)
    }
}
