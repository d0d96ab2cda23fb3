package app.auth.di2;

import account.AccountProvider;

import account2.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.auth.AuthManager;

import shopping.article.auth.AuthCheck;

/**
 * Supplies an AuthCheck built from an account integration.
 */
public final class AuthConfirmModule_ProvideFactory implements Factory<AuthCheck> {
    @Override
    public AuthCheck get() {
        return provide(null, null, null, null);
    }

    /**
     * A null integration factory result throws; every
     * argument goes straight into createAccountIntegration.
     */
    public static AuthCheck provide(AuthIntegrationFactory authIntegrationFactory, AccountProvider accountProvider, AuthManager authManager, AccountRepository accountRepository) {
        return Preconditions.checkNotNullFromProvides(authIntegrationFactory.createAccountIntegration(accountProvider, authManager, accountRepository));
    }
}
