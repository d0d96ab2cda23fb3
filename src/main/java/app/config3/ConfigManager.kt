package app.config3

import account.prefs.AppPreferences
import app.hosts.HostsConfigManager
import com.google.gson.Gson
import debug.hosts.GarroTroRepository
import network.converter.ApiEnvironment
import ru.quasano.money.App
import ru.quasano.money.databaseDebug.entity.GarroTroEntity

/**
 * Chooses the hosts the app talks to. A host set stored in [garroTroRepository] (chosen on the
 * debug screen) is used when there is one, else the host set stored in the app's settings under
 * [HOST_SET_PREFERENCE]; otherwise the hosts of [hostsConfigManager] are used. Both are read on
 * every access, so a newly stored set applies to the next request.
 */
class ConfigManager(
    private val garroTroRepository: GarroTroRepository,
    private val hostsConfigManager: HostsConfigManager
) {

    /**
     * Name of the host set in use, or [DEFAULT_APP_KEY] when the configured hosts are used.
     */
    val appKey: String
        get() = selectedHosts()?.name ?: DEFAULT_APP_KEY

    /**
     * Client id of the stored host set in use, or null while the configured hosts are used: they
     * carry no client id.
     */
    val clientId: String?
        get() = selectedHosts()?.clientId

    /**
     * Site and API roots of the host set in use.
     */
    val current: ApiEnvironment
        get() = apiV1HostsProvider

    /**
     * Every v1 API root of the host set in use.
     */
    val apiV1HostsProvider: ApiV1HostsProvider
        get() = selectedHosts()?.let(::DebugHosts) ?: ConfiguredHosts(hostsConfigManager)

    /**
     * The first stored host set, if any.
     */
    private fun selectedHosts(): GarroTroEntity? =
        garroTroRepository.getAll().firstOrNull()
            ?: AppPreferences(App.getInstance()).preferences.getString(HOST_SET_PREFERENCE, null)
                ?.let { Gson().fromJson(it, GarroTroEntity::class.java) }

    /**
     * Hosts of a stored set; its values already carry their scheme.
     */
    private class DebugHosts(private val entity: GarroTroEntity) : ApiV1HostsProvider {

        override val money: String get() = entity.serverOperations

        override val moneyApi: String get() = "$money/api"

        override val paymentApi: String get() = entity.paymentApi

        override val cardsPanTokenApi: String get() = entity.cardsPanTokenApi

        override val apiHost: String get() = entity.serverOperations

        override val authHost: String get() = entity.mcbpApi
    }

    /**
     * Hosts of [hosts], which come without a scheme; each is served over https.
     */
    private class ConfiguredHosts(private val hosts: HostsConfigManager) : ApiV1HostsProvider {

        override val money: String get() = HTTPS + hosts.webHost()

        override val moneyApi: String get() = "$money/api"

        override val paymentApi: String get() = HTTPS + hosts.apiHost()

        override val cardsPanTokenApi: String get() = HTTPS + hosts.cardServiceHost()

        override val apiHost: String get() = HTTPS + hosts.apiHost()

        override val authHost: String get() = HTTPS + hosts.webHost()
    }

    companion object {

        /**
         * App key reported while no stored host set is in use.
         */
        const val DEFAULT_APP_KEY = "[DEFAULT]"

        /**
         * Preference of the app's settings that holds a host set, a [GarroTroEntity] as JSON.
         */
        const val HOST_SET_PREFERENCE = "hostSet"

        private const val HTTPS = "https://"
    }
}
