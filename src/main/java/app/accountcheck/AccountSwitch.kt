/*
 * Makes a given account id current, reading it either directly or from an intent extra.
 */
package app.accountcheck

import account.prefs.di.AccountPrefsProvider
import android.content.Context
import android.content.Intent
import ru.quasano.money.App
import ru.quasano.money.utils.secure.Credentials

fun Context.switchAccount(accountId: String) {
    val currentAccountId = AccountPrefsProvider.get(this).store.accountId
    // Passing the id that is already stored does nothing, and analytics is not told.
    if (accountId != currentAccountId) {
        App.getAnalyticsConfig().switchAccount(accountId)
        // With a key available, only the settings preference changes; otherwise the account
        // manager looks the id up and sets that account.
        if (Credentials.isKeyAvailable()) {
            App.getAppSettings().currentAccountPreference().setValue(accountId)
        } else {
            val accountStorage = App.getAccountManager()
            accountStorage.setCurrentAccount(accountStorage.findAccount(accountId))
        }
    }
}

fun Context.switchAccountFromIntent(intent: Intent) {
    if (intent.hasExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID")) {
        // A missing or null extra leaves the current account as it is.
        intent.getStringExtra("ru.quasano.money.extra.CURRENT_ACCOUNT_ID")?.let {
            switchAccount(it)
        }
    }
}
