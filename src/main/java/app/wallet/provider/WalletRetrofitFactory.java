package app.wallet.provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.wallet.di.WalletApiModule;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wallet.api.services.WalletService;

/**
 * Builds the WalletService from the shared HTTP client and host configuration.
 */
public final class WalletRetrofitFactory implements Factory<WalletService> {
    public static WalletService provideInstance(final WalletApiModule module,  final OkHttpClient client, final HostConfig config) {
        // A null service from the module fails here.
        return Preconditions.checkNotNull(module.provideWalletService(client, config));
    }
}
