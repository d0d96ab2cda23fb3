package app.network;

import account.AccountProvider;
import app.hosts.HostConfig;
import e5.c_2;
import e5.f_2;
import g6.a_2;
import okhttp3.OkHttpClient;
import pfm.api.ObraTroApi;
import ru.quasano.money.pfm.di.CommonPfmModule;

/**
 * Builds a ObraTroApi from the module; all three dependencies come lazily from providers and
 * are read on each get().
 */
public final class PfmServiceFactory implements c_2<ObraTroApi> {

    private final CommonPfmModule pfmModule;

    private final a_2<AccountProvider> accountProvider;

    private final a_2<OkHttpClient> httpClientProvider;

    private final a_2<HostConfig> tokenProvider;

    public PfmServiceFactory(
            CommonPfmModule pfmModule,
            a_2<AccountProvider> accountProvider,
            a_2<OkHttpClient> httpClientProvider,
            a_2<HostConfig> tokenProvider
    ) {
        this.pfmModule = pfmModule;
        this.accountProvider = accountProvider;
        this.httpClientProvider = httpClientProvider;
        this.tokenProvider = tokenProvider;
    }

    public static PfmServiceFactory create(
            CommonPfmModule pfmModule,
            a_2<AccountProvider> accountProvider,
            a_2<OkHttpClient> httpClientProvider,
            a_2<HostConfig> tokenProvider
    ) {
        return new PfmServiceFactory(pfmModule, accountProvider, httpClientProvider, tokenProvider);
    }

    public static ObraTroApi provideService(
            CommonPfmModule pfmModule,
            AccountProvider accountProvider,
            OkHttpClient httpClient,
            HostConfig hostConfig
    ) {
        // Argument order must match the module's provideService signature: account, HTTP client,
        // then host config.
        return f_2.f(pfmModule.provideService(accountProvider, httpClient, hostConfig));
    }

    @Override
    public ObraTroApi get() {
        // The HostConfig argument comes from the field named tokenProvider; reading it from
        // another provider would change which host config the service gets.
        return provideService(pfmModule, accountProvider.get(), httpClientProvider.get(), tokenProvider.get());
    }
}
