package app.wallet.provider;

import okhttp3.OkHttpClient;

import ru.quasano.money.wallet.di.WalletApiModule;

import app.hosts.HostConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wallet.api.services.AuthenticatorOperationService;

/**
 * Factory for the authenticator operation service; only the static create method is shown, so
 * nothing here holds the module or providers.
 */
public final class WalletApiServiceFactory implements Factory<AuthenticatorOperationService> {
    public static AuthenticatorOperationService create(WalletApiModule walletApiModule, OkHttpClient okHttpClient, HostConfig hostConfig) {
        // The module's result passes through checkNotNull, so a null from
        // provideAuthenticatorOperationService fails here rather than later at the caller.
        return Preconditions.checkNotNull(walletApiModule.provideAuthenticatorOperationService(okHttpClient, hostConfig));
    }
}
