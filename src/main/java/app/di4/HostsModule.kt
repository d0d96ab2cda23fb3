package app.di4

import app.config3.ConfigManager
import app.hosts.HostConfig
import app.hosts.HostsConfigManager
import app.hosts.ProductionHosts
import debug.hosts.GarroTroRepository
import ru.quasano.money.App

/**
 * Wires host configuration; debug host settings pass through ConfigManager.
 */
class HostsModule {

    fun provideHostsConfigManager(): HostsConfigManager =
        ProductionHosts()

    fun provideHostsProvider(hostsManager: ConfigManager): HostConfig =
        HostsProviderAdapter(hostsManager)

    fun provideHostsManager(
        garroTroRepository: GarroTroRepository,
        hostsConfigManager: HostsConfigManager
    ): ConfigManager = ConfigManager(garroTroRepository, hostsConfigManager)

    /**
     * Adapts ConfigManager to HostConfig; the API host comes from the session instead.
     */
    private class HostsProviderAdapter(private val hostsManager: ConfigManager) : HostConfig {

        // Waits for a session, so it may block the calling thread.
        override fun getApiHost(): String = App.getSessionProvider().awaitSession().apiHost

        // The web host value is the cards PAN token API host.
        override fun getWebHost(): String = hostsManager.apiV1HostsProvider.cardsPanTokenApi

        override fun getMoney(): String = hostsManager.apiV1HostsProvider.money

        override fun getMoneyApi(): String = hostsManager.apiV1HostsProvider.moneyApi

        override fun getPaymentApi(): String = hostsManager.apiV1HostsProvider.paymentApi
    }
}
