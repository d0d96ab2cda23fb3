package apiclient

import app.common2.FeatureFlags
import app.fines.di2.HostsProviderHolder
import app.fines.di2.OkHttpClientHolder
import com.yandex.money.api.crypth.EccUtil
import com.yandex.money.api.jws.IssuerClaim
import com.yandex.money.api.net.clients.ApiClient
import com.yandex.money.api.net.clients.JwsApiClient
import com.yandex.money.api.net.providers.HostsProvider
import ru.quasano.sdk.fines.YooFinesSDK

/**
 * Provides the hosts and the API client of the SDK's payments without a wallet.
 */
class ApiClientModule {

    fun provideHostsProvider(): HostsProvider = HostsProviderHolder.getHostsProvider()

    /**
     * Signed with the key of the SDK's auth config, which must be set before the first call.
     */
    fun provideApiClient(hostsProvider: HostsProvider): ApiClient {
        val authConfig = YooFinesSDK.getAuthConfig()
        return JwsApiClient.Builder()
            .setPrivateKey(EccUtil.decodePrivateKey(authConfig.clientSecret))
            .setIssuerClaim(IssuerClaim.fromClientId(authConfig.clientId))
            .setDebugMode(FeatureFlags.ENABLED)
            .setHttpClient(OkHttpClientHolder.getClient())
            .setHostsProvider(hostsProvider)
            .create()
    }
}
