/*
 * Stores auth sessions as Android accounts of one type, each carrying its session fields as string
 * user data under the companion keys. Accounts are looked up within this package by the numeric
 * uid stored with them, so the uid, not the account name, identifies a session. Every write
 * removes the existing account for that uid and adds a fresh one. Reads parse the strings back,
 * turning absent or malformed numbers into 0. Each public operation catches exceptions, logs them
 * and returns null, false or an empty list.
 */
package com.vk.auth.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import com.vk.auth.common.AuthStrings
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger

/**
 * getAccountsByTypeForPackage and removeAccountExplicitly are only available from API 22.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class AccountManagerRepositoryImpl(
    private val contextGetter: () -> Context,
    override val accountManager: AccountManager = AccountManager.get(contextGetter())
) : AccountManagerRepository {

    /**
     * Calls contextGetter on every access; the default accountManager argument calls it once, at
     * construction.
     */
    override val context: Context get() = contextGetter()

    /**
     * Read from the string resource once, on first use, and reused afterwards.
     */
    private val accountManagerId: String by lazy {
        context.getString(AuthStrings.vk_account_manager_id)
    }

    override val accountType: String
        get() = accountManagerId

    /**
     * A stored uid that is missing or not a number is compared as UserId.DEFAULT's value. For
     * example, a stored "123" matches UserId(123), while an account with no uid matches only
     * UserId.DEFAULT.
     */
    private fun findAccount(id: UserId): Account? {
        return accountManager.getAccountsByTypeForPackage(
            accountType,
            context.packageName
        ).find { account ->
            id == accountManager.getUserData(account, UID)?.toLongOrNull().let { UserId(it ?: UserId.DEFAULT.value) }
        }
    }

    /**
     * Adds the account for data.uid when none is stored yet, and rewrites the stored one otherwise;
     * both go through updateAccount, which replaces any old entry.
     */
    override fun createAccount(data: AccountManagerData): Account? {
        return try {
            if (findAccount(data.uid) == null) {
                WebLogger.logVerbose("Update data was called when user does not contain")
                return updateAccount(data)
            } else {
                // Copies data field by field into a new AccountManagerData before writing it.
                data.run { updateAccount(AccountManagerData(uid, username, accessToken, secret, expiresInSec, trustedHash, createdMs, ordinal)) }
            }
        } catch (e: Exception) {
            WebLogger.logException(e)
            null
        }
    }

    override fun updateAccount(data: AccountManagerData): Account? {
        return try {
            // The account name is the username, so a changed username produces a different Account
            // for the same uid.
            val newAccount = createAccount(data.username)
            val userData = Bundle(6).apply {
                putString(UID, data.uid.value.toString())
                putString(ACCESS_TOKEN, data.accessToken)
                putString(SECRET, data.secret)
                // Numbers are stored as decimal strings and parsed back by the getters below; for
                // example, 86400 is stored as "86400" and reads back as 86400.
                putString(EXPIRES_IN, data.expiresInSec.toString())
                putString(TRUSTED_HASH, data.trustedHash)
                putString(CREATED_MS, data.createdMs.toString())
                putString(ORDINAL, data.ordinal.toString())
            }
            // Removing by uid first deletes the previous entry even if its name differed. It also
            // clears the way for addAccountExplicitly, which does not add an account whose name
            // and type already exist.
            removeAccount(data.uid)
            accountManager.addAccountExplicitly(newAccount, null, userData)
            // The result is the Account built above; the Boolean returned by addAccountExplicitly
            // plays no part in it.
            newAccount
        } catch (e: Exception) {
            WebLogger.logException(e)
            null
        }
    }

    override fun getAuthData(): List<AccountManagerData> {
        return try {
            // Only accounts whose uid parses as a Long pass the filter, which keeps toLong in the
            // map from throwing on them. An exception from any single account still empties the
            // whole result.
            accountManager.getAccountsByTypeForPackage(accountType, context.packageName)
                .filter { account ->
                    account.getUser(accountManager) != null
                }
                .map { account ->
                    AccountManagerData(
                        uid = UserId(accountManager.getUserData(account, UID).toLong()),
                        username = account.name,
                        accessToken = account.getAccessToken(accountManager),
                        secret = account.getSecret(accountManager),
                        expiresInSec = account.getExpiresIn(accountManager),
                        trustedHash = account.getTrustedHash(accountManager),
                        createdMs = account.getCreatedMs(accountManager),
                        ordinal = account.getOrdinal(accountManager)
                    )
                }
        } catch (e: Exception) {
            WebLogger.logException(e)
            emptyList()
        }
    }

    override fun removeAccount(userId: UserId): Boolean {
        return try {
            // Returns false when no account carries this uid.
            findAccount(userId)?.let { accountManager.removeAccountExplicitly(it) } ?: false
        } catch (e: Exception) {
            WebLogger.logException(e)
            false
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createAccount(username: String): Account {
        return Account(username, accountType)
    }

    /**
     * Null when the uid is absent or not numeric, which is how getAuthData skips such accounts.
     */
    private fun Account.getUser(accountManager: AccountManager): UserId? {
        return getElement(UID, accountManager)?.toLongOrNull()?.let { UserId(it) }
    }

    private fun Account.getAccessToken(accountManager: AccountManager): String {
        return accountManager.getUserData(this, ACCESS_TOKEN)
    }

    private fun Account.getSecret(accountManager: AccountManager): String? {
        return getElement(SECRET, accountManager)
    }

    /**
     * A missing or unparseable value reads as 0, as in the other numeric getters.
     */
    private fun Account.getExpiresIn(accountManager: AccountManager): Int {
        return getElement(EXPIRES_IN, accountManager)?.toIntOrNull() ?: 0
    }

    private fun Account.getTrustedHash(accountManager: AccountManager): String? {
        return getElement(TRUSTED_HASH, accountManager)
    }

    private fun Account.getCreatedMs(accountManager: AccountManager): Long {
        return getElement(CREATED_MS, accountManager)?.toLongOrNull() ?: 0L
    }

    private fun Account.getOrdinal(accountManager: AccountManager): Int {
        return getElement(ORDINAL, accountManager)?.toIntOrNull() ?: 0
    }

    private fun Account.getElement(key: String, accountManager: AccountManager): String? {
        return accountManager.getUserData(this, key)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    companion object {
        /**
         * These are the user-data keys; renaming one leaves entries written under the old key
         * unreadable by these getters.
         */
        private const val ACCESS_TOKEN = "access_token"
        private const val UID = "uid"
        private const val EXPIRES_IN = "expires_in"
        private const val SECRET = "secret"
        private const val TRUSTED_HASH = "trusted_hash"
        private const val CREATED_MS = "created"
        private const val ORDINAL = "ordinal"
    }
}
