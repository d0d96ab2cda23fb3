/*
 * Dagger factory that supplies an AuthCheck by handing an account provider, an auth manager and an
 * account repository to an AuthIntegrationFactory. The integration factory is held as a plain
 * instance, while the other three come from providers. Each get calls createAccountIntegration
 * again, so any reuse of the result has to come from the providers or from the integration factory
 * itself.
 */
package app.auth.di2;

import account.AccountProvider;

import account2.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.auth.AuthManager;

import shopping.article.auth.AuthCheck;

public final class AuthConfirmModule_ProvideFactory implements Factory<AuthCheck> {
    /**
     * A plain instance rather than a Provider, so every get call uses the same integration
     * factory.
     */
    private final AuthIntegrationFactory authIntegrationFactory;
    private final Provider<AccountProvider> accountProviderProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;

    public AuthConfirmModule_ProvideFactory(AuthIntegrationFactory authIntegrationFactory, Provider<AccountProvider> accountProviderProvider,
                                            Provider<AuthManager> authManagerProvider, Provider<AccountRepository> accountRepositoryProvider) {
        this.authIntegrationFactory = authIntegrationFactory;
        this.accountProviderProvider = accountProviderProvider;
        this.authManagerProvider = authManagerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public AuthCheck get() {
        // Resolves the three providers in declaration order and then delegates to the static
        // provide. Callers that already hold ready instances can call provide directly.
        return provide(authIntegrationFactory, accountProviderProvider.get(), authManagerProvider.get(), accountRepositoryProvider.get());
    }

    /**
     * A null integration factory result throws; every
     * argument goes straight into createAccountIntegration.
     */
    public static AuthCheck provide(AuthIntegrationFactory authIntegrationFactory, AccountProvider accountProvider, AuthManager authManager, AccountRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(authIntegrationFactory.createAccountIntegration(accountProvider, authManager, accountRepository));
    }
}
