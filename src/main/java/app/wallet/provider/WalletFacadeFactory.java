package app.wallet.provider;

import android.app.Application;

import ru.quasano.money.wallet.api.WalletOperationServiceFactory;
import ru.quasano.money.wallet.di.WalletApiModule;

import account.AccountProvider;
import app.hosts.HostConfig;
import api.result.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wallet.api.services.WalletOperationRepositories;

/**
 * Static builder for WalletOperationRepositories; all six arguments go straight to the module in
 * the same order.
 */
public final class WalletFacadeFactory implements Factory<WalletOperationRepositories> {
    public static WalletOperationRepositories provideInstance(
            final WalletApiModule module,
            final Application application,
            final UserAgentProvider userAgentProvider,
            final AccountProvider accountProvider,
            final HostConfig config,
            final WalletOperationServiceFactory service) {
        // checkNotNull makes a null result from the module fail at this call instead of reaching
        // whoever uses the repositories.
        return Preconditions.checkNotNull(module.provideWalletOperationRepositories(application, userAgentProvider, accountProvider, config, service));
    }
}
