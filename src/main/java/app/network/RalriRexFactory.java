package app.network;

import app.hosts.HostConfig;
import e5.c_2;
import e5.f_2;
import g6.a_2;
import okhttp3.OkHttpClient;
import pfm.errors.PfmErrorResolver;

/**
 * Builds a PfmErrorResolver through PfmNetworkModule, not CommonPfmModule, from an HTTP client and
 * a host config.
 */
public final class RalriRexFactory implements c_2<PfmErrorResolver> {

    private final PfmNetworkModule apiModule;

    private final a_2<OkHttpClient> httpClientProvider;

    private final a_2<HostConfig> tokenProvider;

    public RalriRexFactory(
            PfmNetworkModule apiModule,
            a_2<OkHttpClient> httpClientProvider,
            a_2<HostConfig> tokenProvider
    ) {
        this.apiModule = apiModule;
        this.httpClientProvider = httpClientProvider;
        this.tokenProvider = tokenProvider;
    }

    public static RalriRexFactory create(
            PfmNetworkModule apiModule,
            a_2<OkHttpClient> httpClientProvider,
            a_2<HostConfig> tokenProvider
    ) {
        return new RalriRexFactory(apiModule, httpClientProvider, tokenProvider);
    }

    public static PfmErrorResolver provideApi(
            PfmNetworkModule apiModule,
            OkHttpClient httpClient,
            HostConfig hostConfig
    ) {
        // The resolver comes from createApiClient; its result is passed through f_2.f before it is
        // returned.
        return f_2.f(apiModule.createApiClient(httpClient, hostConfig));
    }

    @Override
    public PfmErrorResolver get() {
        // The HostConfig comes from the field named tokenProvider.
        return provideApi(apiModule, httpClientProvider.get(), tokenProvider.get());
    }
}
