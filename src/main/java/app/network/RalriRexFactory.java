/*
 * Supplies a PfmErrorResolver from PfmNetworkModule.createApiClient, which is fed an OkHttpClient
 * and a HostConfig. Unlike the other factories here, it depends on PfmNetworkModule rather than
 * CommonPfmModule. get() resolves both providers on each call and passes the values through the
 * static helper.
 */
package app.network;

import app.hosts.HostConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import pfm.PfmErrorResolver;

public final class RalriRexFactory implements Factory<PfmErrorResolver> {

    private final PfmNetworkModule apiModule;

    private final Provider<OkHttpClient> httpClientProvider;

    /**
     * Despite its name, this provider yields the HostConfig passed as the module's second
     * argument.
     */
    private final Provider<HostConfig> tokenProvider;

    public RalriRexFactory(
            PfmNetworkModule apiModule,
            Provider<OkHttpClient> httpClientProvider,
            Provider<HostConfig> tokenProvider
    ) {
        this.apiModule = apiModule;
        this.httpClientProvider = httpClientProvider;
        this.tokenProvider = tokenProvider;
    }

    public static RalriRexFactory create(
            PfmNetworkModule apiModule,
            Provider<OkHttpClient> httpClientProvider,
            Provider<HostConfig> tokenProvider
    ) {
        return new RalriRexFactory(apiModule, httpClientProvider, tokenProvider);
    }

    /**
     * Named after the module method, but it returns the error resolver, not an API interface.
     */
    public static PfmErrorResolver createApiClient(
            PfmNetworkModule apiModule,
            OkHttpClient httpClient,
            HostConfig hostConfig
    ) {
        // The resolver comes from createApiClient; a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(apiModule.createApiClient(httpClient, hostConfig));
    }

    /**
     * No caching: each call makes a fresh module call with freshly obtained values.
     */
    @Override
    public PfmErrorResolver get() {
        return createApiClient(apiModule, httpClientProvider.get(), tokenProvider.get());
    }
}
