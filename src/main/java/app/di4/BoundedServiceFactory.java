/*
 * Builds the AccountRepository binding by giving AccountStateModule.provideAccountStateRepository
 * the AccountProvider taken from dependencyProvider. get() resolves that AccountProvider first and
 * then calls the static provideAccountStateRepository, which throws NullPointerException if the
 * module returns null. The AccountProvider used here is account.AccountProvider, a different type
 * from the app.wallet.AccountProvider used by ProviderFactory4 and ProviderFactory6.
 */
package app.di4;

import account.AccountProvider;
import account2.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory binding AccountRepository from the account state module, which needs an
 * AccountProvider from the account package.
 */
public final class BoundedServiceFactory implements Factory<AccountRepository> {
    /**
     * This field holds the module instance itself, not a Provider, even though it is named
     * provider.
     */
    private final AccountStateModule provider;
    private final Provider<AccountProvider> dependencyProvider;

    public BoundedServiceFactory(AccountStateModule provider, Provider<AccountProvider> dependencyProvider) {
        this.provider = provider;
        this.dependencyProvider = dependencyProvider;
    }

    public static BoundedServiceFactory create(AccountStateModule provider, Provider<AccountProvider> dependencyProvider) {
        return new BoundedServiceFactory(provider, dependencyProvider);
    }

    public static AccountRepository provideAccountStateRepository(AccountStateModule provider, AccountProvider accountProvider) {
        return Preconditions.checkNotNullFromProvides(provider.provideAccountStateRepository(accountProvider));
    }

    @Override
    public AccountRepository get() {
        // dependencyProvider is read again on each call, so any scoping of the AccountProvider
        // depends on what that Provider does.
        return provideAccountStateRepository(provider, dependencyProvider.get());
    }
}
