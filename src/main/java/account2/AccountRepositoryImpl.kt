/*
 * Implements the account repository by forwarding each call to the application-wide account
 * manager, fetched from App on every call rather than held in a field. The injected provider is
 * read only by saveCurrentAccount, which hands its account to the manager as the current one. No
 * other state is kept here.
 */
package account2

import account.AccountProvider
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.account.models.AccountInfo

/**
 * Реализация репозитория для работы с аккаунтами
 */
class AccountRepositoryImpl(
    private val accountProvider: AccountProvider
) : AccountRepository {

    override fun getEncryptedAccount(accountId: String): YmEncryptedAccount? {
        return App.getAccountManager().findEncryptedAccount(accountId)
    }

    override fun getAccount(accountId: String): YmAccount? {
        return App.getAccountManager().findAccount(accountId)
    }

    override fun getEncryptedAccounts(): List<YmEncryptedAccount> {
        return App.getAccountManager().encryptedAccounts
    }

    override fun clearAccounts() {
        App.getAccountManager().removeAccounts()
    }

    override fun saveCurrentAccount() {
        // The provider's account is read at the moment of the call, so whichever account it holds
        // then becomes current.
        App.getAccountManager().setCurrentAccount(accountProvider.account)
    }

    /**
     * Stores the account and makes it the current one (the manager's addAccount would log it out).
     */
    override fun addAccount(account: YmAccount) {
        // Delegates to checkAuthorization rather than to any add method of the manager.
        App.getAccountManager().checkAuthorization(account)
    }

    override fun getCurrentAccountId(): String {
        // Empty while no account is open.
        return App.getAccountManager().currentAccount?.accountNumber ?: ""
    }

    override fun updateAccountInfo(accountInfo: AccountInfo, merge: Boolean) {
        // The merge flag is passed through unchanged to the manager's saveAccountInfo.
        App.getAccountManager().saveAccountInfo(accountInfo, merge)
    }
}
