/*
 * Produces the ObraTroApi by handing the account provider, OkHttp client and host configuration to
 * CommonPfmModule.provideRalriRex, with a non-null check on what the module returns. The instance
 * form resolves its providers per call, while the static form takes resolved values. Both paths
 * end in the same module call.
 */
package app.network;

import account.AccountProvider;
import app.hosts.HostConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import pfm.api.ObraTroApi;
import ru.quasano.money.pfm.di.CommonPfmModule;

/**
 * Builds a ObraTroApi from the module; all three dependencies come lazily from providers and
 * are read on each get().
 */
public final class PfmServiceFactory implements Factory<ObraTroApi> {

    private final CommonPfmModule pfmModule;

    private final Provider<AccountProvider> accountProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    /**
     * Despite its name, this provider yields the HostConfig that is passed as the third module
     * argument.
     */
    private final Provider<HostConfig> tokenProvider;

    public PfmServiceFactory(
            CommonPfmModule pfmModule,
            Provider<AccountProvider> accountProvider,
            Provider<OkHttpClient> httpClientProvider,
            Provider<HostConfig> tokenProvider
    ) {
        this.pfmModule = pfmModule;
        this.accountProvider = accountProvider;
        this.httpClientProvider = httpClientProvider;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Stores the providers without calling them, so construction resolves nothing.
     */
    public static PfmServiceFactory create(
            CommonPfmModule pfmModule,
            Provider<AccountProvider> accountProvider,
            Provider<OkHttpClient> httpClientProvider,
            Provider<HostConfig> tokenProvider
    ) {
        return new PfmServiceFactory(pfmModule, accountProvider, httpClientProvider, tokenProvider);
    }

    public static ObraTroApi provideRalriRex(
            CommonPfmModule pfmModule,
            AccountProvider accountProvider,
            OkHttpClient httpClient,
            HostConfig hostConfig
    ) {
        // Argument order must match the module's provideRalriRex signature: account, HTTP client,
        // then host config.
        return Preconditions.checkNotNullFromProvides(pfmModule.provideRalriRex(accountProvider, httpClient, hostConfig));
    }

    /**
     * Providers are read left to right in argument order. No result is kept, so every call reaches
     * the module again.
     */
    @Override
    public ObraTroApi get() {
        return provideRalriRex(pfmModule, accountProvider.get(), httpClientProvider.get(), tokenProvider.get());
    }
}
