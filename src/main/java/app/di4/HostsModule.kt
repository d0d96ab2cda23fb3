/*
 * Builds the host configuration. ProductionHosts serves as the HostsConfigManager, a ConfigManager
 * combines it with GarroTroRepository, and an adapter exposes that ConfigManager as HostConfig.
 */
package app.di4

import app.config3.ConfigManager
import app.hosts.HostConfig
import app.hosts.HostsConfigManager
import app.hosts.ProductionHosts
import debug.hosts.GarroTroRepository
import ru.quasano.money.App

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
     * Adapts ConfigManager to HostConfig; the API host is read from the app's ConfigManager.
     */
    private class HostsProviderAdapter(private val hostsManager: ConfigManager) : HostConfig {

        // Unlike the other properties, apiHost comes from App.getSessionProvider() and not from
        // the injected hostsManager.
        override val apiHost: String get() = App.getSessionProvider().apiV1HostsProvider.apiHost

        // The getters run on every read, so their values follow the manager. webHost maps to
        // cardsPanTokenApi.
        override val webHost: String get() = hostsManager.apiV1HostsProvider.cardsPanTokenApi

        override val money: String get() = hostsManager.apiV1HostsProvider.money

        override val moneyApi: String get() = hostsManager.apiV1HostsProvider.moneyApi

        override val paymentApi: String get() = hostsManager.apiV1HostsProvider.paymentApi
    }
}
