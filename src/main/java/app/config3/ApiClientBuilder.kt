package app.config3

import android.util.Base64
import app.api.client.HttpApiClient
import app.crypto.RsaKeyFactory
import extensions.isDebuggable
import java.security.PrivateKey
import network.converter.ApiClient
import network.converter.ApiEnvironment
import network.converter.InternalApiClient
import okhttp3.OkHttpClient
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import ru.quasano.money.core.api.ApiRequest
import ru.quasano.money.core.utils.Language

/**
 * Builds the app's own API client. Building never fails: each credential is looked up when it is
 * first needed, so the app starts before any of them is known.
 */
object ApiClientBuilder {

    /**
     * Preference of the app's settings that holds the private key signing internal calls, as
     * Base64 of its PKCS#8 encoding; signing fails while none is stored.
     */
    private const val PRIVATE_KEY_PREFERENCE = "privateKey"

    /**
     * Requests go over [httpClient] to the hosts in use by [hostsManager], with the client id of
     * its stored host set; the device id of [evtaTia] names this instance.
     */
    @JvmStatic
    fun newClient(app: App, evtaTia: EvtaTia, httpClient: OkHttpClient, hostsManager: ConfigManager): InternalApiClient =
        AppApiClient(app, evtaTia, httpClient, hostsManager)

    private class AppApiClient(
        private val app: App,
        private val evtaTia: EvtaTia,
        private val httpClient: OkHttpClient,
        private val hostsManager: ConfigManager
    ) : InternalApiClient {

        /**
         * Built on first use; while no client id is known every use throws, and the next use
         * tries again.
         */
        private val client: ApiClient by lazy {
            HttpApiClient.HttpApiClientBuilder()
                .setClientId(checkNotNull(hostsManager.clientId) { "No client id: no host set is stored" })
                .setHostsProvider(CurrentHosts(hostsManager))
                .setOkHttpClient(httpClient)
                .setLoggingEnabled(app.isDebuggable())
                .build()
        }

        override val clientId: String get() = client.clientId

        override val hostsProvider: ApiEnvironment get() = client.hostsProvider

        override val language: Language get() = client.language

        override val isAuthorized: Boolean get() = client.isAuthorized

        override val instanceName: String get() = evtaTia.deviceIdProvider.getDeviceId()

        override val privateKey: PrivateKey
            get() {
                val encoded = checkNotNull(App.getAppSettings().preferences.getString(PRIVATE_KEY_PREFERENCE, null)) {
                    "No private key is stored"
                }
                return checkNotNull(RsaKeyFactory.parsePrivateKey(Base64.decode(encoded, Base64.DEFAULT)))
            }

        override fun setAccessToken(accessToken: String?) = client.setAccessToken(accessToken)

        override fun <T> execute(request: ApiRequest<T>): T = client.execute(request)
    }

    /**
     * Reads the hosts of [hostsManager] on every request, so a newly stored host set applies at once.
     */
    private class CurrentHosts(private val hostsManager: ConfigManager) : ApiEnvironment {

        override val money: String get() = hostsManager.current.money

        override val moneyApi: String get() = hostsManager.current.moneyApi
    }
}
