package com.vk.auth.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger

/**
 * Обертка для репозитория, которая все вызовы передает в [delegate]
 * При удалении дополнительно удаляет аккаунт приложения из AccountManager
 */
@Suppress("SpellCheckingInspection")
class AccountManagerWrapper(
    private val delegate: AccountManagerRepository
) : AccountManagerRepository {

    override val accountType: String
        get() = delegate.accountType
    override val accountManager: AccountManager
        get() = delegate.accountManager
    override val context: Context
        get() = delegate.context

    override fun getAuthData(): List<AccountManagerData> {
        return delegate.getAuthData()
    }

    override fun createAccount(data: AccountManagerData): Account? {
        return delegate.createAccount(data)
    }

    override fun updateAccount(data: AccountManagerData): Account? {
        return delegate.updateAccount(data)
    }

    /**
     * removeAccountExplicitly needs API 22, which is why this method carries the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun removeAccount(userId: UserId): Boolean {
        // A failure to remove the app account is only logged. The delegate removal still runs
        // afterward.
        try {
            val appAccount = findAppAccount(userId)
            appAccount?.let { accountManager.removeAccountExplicitly(it) }
        } catch (e: Exception) {
            WebLogger.logException(e)
        }

        // The delegate call is made on every path, whether or not an app account was found or
        // removed.
        return delegate.removeAccount(userId)
    }

    /**
     * This returns the account of this type and package whose name parses as the given non-default
     * numeric user id. Other accounts are skipped.
     */
    private fun findAppAccount(userId: UserId): Account? {
        val accounts = accountManager.getAccountsByTypeForPackage(accountType, context.packageName)
        for (account in accounts) {
            // Names that are not numbers map to UserId.DEFAULT, so they never match.
            val accountUserId = account.name.toLongOrNull()?.let { UserId(it) } ?: UserId.DEFAULT
            if (accountUserId != UserId.DEFAULT && accountUserId == userId) {
                return account
            }
        }
        return null
    }
}
