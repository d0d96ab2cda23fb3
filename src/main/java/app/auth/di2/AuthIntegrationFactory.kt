/*
 * Builds the AuthCheck by handing the account provider, auth manager and account repository
 * unchanged to a new AccountAuthChecker. The factory keeps no state between calls.
 */
package app.auth.di2

import account.AccountProvider
import account2.AccountRepository
import ru.quasano.money.auth.AuthManager
import shopping.article.auth.AccountAuthChecker
import shopping.article.auth.AuthCheck

class AuthIntegrationFactory {

    fun createAccountIntegration(
        accountProvider: AccountProvider,
        internalAuthManager: AuthManager,
        ymAccountManagerIntegration: AccountRepository
    ): AuthCheck =
        AccountAuthChecker(accountProvider, internalAuthManager, ymAccountManagerIntegration)
}
