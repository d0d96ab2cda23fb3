package com.vk.auth.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger

internal class AccountManagerRepositoryProxy(
    private val delegate: AccountManagerRepository,
    private val isEnabled: () -> Boolean
) : AccountManagerRepository {

    /**
     * The enabled flag is evaluated per call, so a change in the resource value applies without
     * rebuilding the proxy.
     */
    private fun <T> runIfEnabled(default: T, block: () -> T): T {
        return if (isEnabled.invoke()) {
            block()
        } else {
            WebLogger.logVerbose("AccountManager is not enabled")
            default
        }
    }

    /**
     * When disabled, each operation returns its neutral default: null, an empty list or false.
     */
    override fun createAccount(data: AccountManagerData): Account? {
        return runIfEnabled(null) { delegate.createAccount(data) }
    }

    override fun updateAccount(data: AccountManagerData): Account? {
        return runIfEnabled(null) { delegate.updateAccount(data) }
    }

    override fun getAuthData(): List<AccountManagerData> {
        return runIfEnabled(emptyList()) { delegate.getAuthData() }
    }

    override fun removeAccount(userId: UserId): Boolean {
        return runIfEnabled(false) { delegate.removeAccount(userId) }
    }

    // Access should not be gated in the case when AccountManagerSyncEnabled is false
    override val accountManager: AccountManager get() = delegate.accountManager

    // Access should not be gated in the case when AccountManagerSyncEnabled is false
    override val accountType: String get() = delegate.accountType

    // Access should not be gated in the case when AccountManagerSyncEnabled is false
    override val context: Context get() = delegate.context

}
