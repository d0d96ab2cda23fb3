/*
 * Supplies an AccountRepository by wrapping the injected AccountProvider in AccountRepositoryImpl;
 * the binding is unscoped, so each injection gets a new instance.
 */
package app.di4

import account.AccountProvider
import account2.AccountRepository
import account2.AccountRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
internal class AccountStateModule {

    @Provides
    fun provideAccountStateRepository(accountProvider: AccountProvider): AccountRepository {
        return AccountRepositoryImpl(accountProvider)
    }
}
