/*
 * Supplies the WalletService that WalletOperationsFactory consumes, by passing an OkHttpClient and
 * a HostConfig to WalletApiModule.provideWalletService. get() resolves both providers on each call
 * and routes them through provideInstance.
 */
package app.wallet.provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.wallet.di.WalletApiModule;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.api.services.WalletService;

public final class WalletRetrofitFactory implements Factory<WalletService> {
    private final WalletApiModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<HostConfig> configProvider;

    public WalletRetrofitFactory(
            WalletApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<HostConfig> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static WalletService provideInstance(final WalletApiModule module,  final OkHttpClient client, final HostConfig config) {
        // A null from provideWalletService throws a NullPointerException here instead of in
        // WalletOperationsFactory.
        return Preconditions.checkNotNull(module.provideWalletService(client, config));
    }

    @Override
    public WalletService get() {
        // The client and config come from their providers each time, so their scoping decides
        // whether they are shared.
        return provideInstance(module, clientProvider.get(), configProvider.get());
    }
}
