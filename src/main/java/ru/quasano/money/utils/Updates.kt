/*
 * Holds the individual version migrations that Updater runs by key. Each UpdateKey entry wraps one
 * private migration, and runUpdate just invokes it. Each migration first returns early when the
 * saved version code already reaches its own threshold, so it does nothing on an install that
 * started from a newer version. Between them the migrations rename accounts, queue widget
 * refreshes, change settings and clear cached data.
 */
package ru.quasano.money.utils

import android.content.Context
import app.dao.YmAccountRepository
import app.mapping.toYmAccountEntity
import analytics4.FirebaseEventLogger
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount
import widget.AuxWidgetScheduler

internal object Updates {

    private val savedVersionCode: Int
        get() = App.getAppSettings().lastVersionCodePreference().value

    @Suppress("UNUSED_PARAMETER")
    private fun update100200000(context: Context, accountRepository: YmAccountRepository) {
        // For example, a saved code of 10050000 skips this migration and the next one, but still
        // runs update101100000, since 10050000 is below 10110000.
        if (savedVersionCode >= 10020000) return
        // Accounts already named after their passport uid are skipped. Each other account is
        // rebuilt with that uid as its name and its old name kept as the login.
        for (account in App.getAccountManager().accounts) {
            if (account.accountName == account.passportUid.value.toString()) {
                continue
            }
            val newAccountNAme = account.passportUid.value.toString()
            val newAccount = YmAccount.Builder()
                .withAccountInfo(account.accountInfo)
                .withAccountName(newAccountNAme)
                .withLogin(account.accountName)
                .withAccessToken(account.accessToken)
                .withAuxToken(account.auxToken)
                .withPassportUid(account.passportUid)
                .withPassportToken(account.accountId)
                .withRegDate(account.regDate)
                .withAuthDate(account.authDate)
                .build()

            // The old row is deleted by name before the renamed copy is inserted. The account
            // manager is invalidated after each account, and the event is logged once per migrated
            // account.
            accountRepository.deleteByName(account.accountName)
            accountRepository.insert(newAccount.toYmAccountEntity())
            App.getAccountManager().invalidate()
            FirebaseEventLogger(context).logUpdaterMethod("update10020000")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun update100300000(context: Context, accountRepository: YmAccountRepository) {
        if (savedVersionCode >= 10030000) return
        App.getAccountManager().accounts.forEach {
            AuxWidgetScheduler.enqueueUpdate(context, it.accountName)
        }
        FirebaseEventLogger(context).logUpdaterMethod("update10030000")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun update101100000(context: Context, accountRepository: YmAccountRepository) {
        if (savedVersionCode >= 10110000) return
        // find stops at the first encrypted account whose per-account prefs have
        // withoutSelfPhonePreference set, and one such account is enough to turn the wallet guide
        // off.
        val withoutSelfPhoneAccount = App.getAccountManager().encryptedAccounts.find {
            App.getAnalyticsConfig()
                .createAccountPrefs(context, it.accountNumber)
                .withoutSelfPhonePreference
                .value
        }
        if (withoutSelfPhoneAccount != null) {
            App.getAppSettings().showGuideOnWalletScreenPreference().value = false
        }
        FirebaseEventLogger(context).logUpdaterMethod("update10110000")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun update102000000(context: Context, accountRepository: YmAccountRepository) {
        if (savedVersionCode >= 10200000) return
        // reset the cache expiration time
        App.getAppSettings().sbpBanksCacheExpiresPreference().value = 0L
    }

    @Suppress("UNUSED_PARAMETER")
    private fun update112000000(context: Context, accountRepository: YmAccountRepository) {
        if (savedVersionCode >= 11200000) return
        // Drops the session's categories together with the stored categories-list expiry entry.
        App.getUserSession().clearCategories()
        App.getAppSettings().categoriesListExpiresPreference().removeKey()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun update112300000(context: Context, accountRepository: YmAccountRepository) {
        if (savedVersionCode >= 11230000) return
        // remove the stored skip-dialog flags
        App.getAppSettings().removeKey("shouldSkipSberDialog")
        App.getAppSettings().removeKey("shouldSkipVKDialog")
        App.getAppSettings().removeKey("shouldSkipEsiaDialog")
    }

    fun runUpdate(context: Context, key: UpdateKey, ymAccountRepository: YmAccountRepository) {
        // The key's stored lambda does all the work; marking the key done is left to Updater.
        key.updateAction(context, ymAccountRepository)
    }

    /**
     * The constant names double as the settings keys Updater uses to mark each migration done.
     * Renaming a constant leaves its new key unmarked, so the migration can run again on existing
     * installs when its version guard allows.
     */
    enum class UpdateKey(val updateAction: (context: Context, accountRepository: YmAccountRepository) -> Unit) {
        UPDATE100200000({ context, repository -> update100200000(context, repository) }),
        UPDATE100300000({ context, repository -> update100300000(context, repository) }),
        UPDATE101100000({ context, repository -> update101100000(context, repository) }),
        UPDATE102000000({ context, repository -> update102000000(context, repository) }),
        UPDATE112000000({ context, repository -> update112000000(context, repository) }),
        UPDATE112300000({ context, repository -> update112300000(context, repository) })
    }
}
