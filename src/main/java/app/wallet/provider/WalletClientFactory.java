/*
 * Supplies the ProfileService that WalletRepositoryFactory consumes, by passing an OkHttpClient
 * and a HostConfig to WalletApiModule.provideProfileService. create wraps the module and the two
 * providers. get() resolves the providers on each call and hands them to provideInstance, which
 * can also be called with ready instances.
 */
package app.wallet.provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.wallet.di.WalletApiModule;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.api.services.ProfileService;

public final class WalletClientFactory implements Factory<ProfileService> {
    private final WalletApiModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<HostConfig> configProvider;


    public WalletClientFactory(
            WalletApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<HostConfig> configProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }

    public static WalletClientFactory create(
            WalletApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<HostConfig> configProvider) {

        return new WalletClientFactory(module, clientProvider, configProvider);
    }

    public static ProfileService provideInstance(
            WalletApiModule module,
            OkHttpClient client,
            HostConfig config) {

        // A null service from the module throws a NullPointerException here, not later in
        // WalletRepositoryFactory.
        return Preconditions.checkNotNull(module.provideProfileService(client, config));
    }

    @Override
    public ProfileService get() {
        // The client and config are fetched again on every call; their scoping decides whether
        // they are shared.
        return provideInstance(module, clientProvider.get(), configProvider.get());
    }
}
