/*
 * Base for widget updaters: subclasses implement both abstract methods and use the protected
 * helpers to find accounts from account storage and widget rows, then broadcast a redraw intent.
 */
package ru.quasano.money.appwidget.updater

import android.content.Context
import android.content.Intent

import app.dao.AppWidgetDao

import app.auth2.YmAccountStorage

import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.appwidget.AppWidgetType

abstract class AppWidgetUpdater(
    private val context: Context,
    private val appWidgetRepository: AppWidgetDao,
    private val accountManager: YmAccountStorage
) {
    abstract fun updateAccount(account: YmEncryptedAccount)
    abstract fun updateWidget()

    /**
     * Returns the first encrypted account whose accountNumber equals getToken(), or null when none
     * match.
     */
    protected fun getCurrentAccount(): YmEncryptedAccount? {
        return accountManager.getEncryptedAccounts()
            .firstOrNull { accountManager.getToken() == it.accountNumber }
    }

    /**
     * Keeps storage accounts, in storage order, whose accountNumber appears as accountId of some
     * widget row of this type; duplicate rows still yield each account once.
     */
    protected fun getAccountsForWidgetType(type: AppWidgetType): List<YmEncryptedAccount> {
        val accounts = appWidgetRepository.getAll()
            .filter { it.widgetType == type }
            .map { it.accountId }
        return accountManager.getEncryptedAccounts()
            .filter { accounts.contains(it.accountNumber) }
    }

    protected open fun sendWidgetIntent(intent: Intent) {
        val applicationContext = context.applicationContext
        // Setting the package limits the broadcast to receivers in this app.
        intent.setPackage(applicationContext.packageName)
        applicationContext.sendBroadcast(intent)
    }
}
