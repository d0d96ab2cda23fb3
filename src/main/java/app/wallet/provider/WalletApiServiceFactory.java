package app.wallet.provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.wallet.di.WalletApiModule;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.api.services.AuthenticatorOperationService;

/**
 * Factory for the authenticator operation service; get() reads the client and host config from
 * their providers on each call.
 */
public final class WalletApiServiceFactory implements Factory<AuthenticatorOperationService> {
    private final WalletApiModule walletApiModule;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HostConfig> hostConfigProvider;

    public WalletApiServiceFactory(
            WalletApiModule walletApiModule,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<HostConfig> hostConfigProvider) {
        this.walletApiModule = walletApiModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.hostConfigProvider = hostConfigProvider;
    }

    public static AuthenticatorOperationService create(WalletApiModule walletApiModule, OkHttpClient okHttpClient, HostConfig hostConfig) {
        // The module's result passes through checkNotNull, so a null from
        // provideValreRaService fails here rather than later at the caller.
        return Preconditions.checkNotNull(walletApiModule.provideValreRaService(okHttpClient, hostConfig));
    }

    @Override
    public AuthenticatorOperationService get() {
        return create(walletApiModule, okHttpClientProvider.get(), hostConfigProvider.get());
    }
}
