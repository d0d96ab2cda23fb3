/*
 * Produces WalletOperationRepositories from an Application, a UserAgentProvider, an
 * AccountProvider, a HostConfig and a WalletOperationServiceFactory. The
 * WalletOperationServiceFactory is the type that WalletOperationServiceFactoryProvider supplies,
 * so building this object also pulls that factory through its provider. get() resolves every
 * provider on each call, and provideInstance rejects a null result from the module.
 */
package app.wallet.provider;

import android.app.Application;

import ru.quasano.money.wallet.api.WalletOperationServiceFactory;
import ru.quasano.money.wallet.di.WalletApiModule;

import account.AccountProvider;
import app.hosts.HostConfig;
import api.result.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.api.services.WalletOperationRepositories;

/**
 * Builder for WalletOperationRepositories; all five dependencies go straight to the module in
 * the same order.
 */
public final class WalletFacadeFactory implements Factory<WalletOperationRepositories> {
    /**
     * Held directly; unlike the other dependencies, it is not resolved through a provider.
     */
    private final WalletApiModule module;
    private final Provider<Application> applicationProvider;
    /**
     * This provider yields a UserAgentProvider object, which the module receives as it is.
     */
    private final Provider<UserAgentProvider> userAgentProviderProvider;
    private final Provider<AccountProvider> accountProviderProvider;
    private final Provider<HostConfig> configProvider;
    /**
     * Resolved on every get(), like the other providers.
     */
    private final Provider<WalletOperationServiceFactory> serviceProvider;

    public WalletFacadeFactory(
            WalletApiModule module,
            Provider<Application> applicationProvider,
            Provider<UserAgentProvider> userAgentProviderProvider,
            Provider<AccountProvider> accountProviderProvider,
            Provider<HostConfig> configProvider,
            Provider<WalletOperationServiceFactory> serviceProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.userAgentProviderProvider = userAgentProviderProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
    }

    public static WalletOperationRepositories provideInstance(
            final WalletApiModule module,
            final Application application,
            final UserAgentProvider userAgentProvider,
            final AccountProvider accountProvider,
            final HostConfig config,
            final WalletOperationServiceFactory service) {
        // checkNotNull turns a null from provideWalletOperationRepositories into an immediate
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideWalletOperationRepositories(application, userAgentProvider, accountProvider, config, service));
    }

    @Override
    public WalletOperationRepositories get() {
        // Java evaluates arguments left to right, so the application is resolved first and the
        // service factory last. If any provider throws, the providers after it are not called and
        // the module is never reached.
        return provideInstance(module,
                applicationProvider.get(),
                userAgentProviderProvider.get(),
                accountProviderProvider.get(),
                configProvider.get(),
                serviceProvider.get());
    }
}
