/*
 * Supplies the current account's preferences store by creating one CurrentAccountPrefsImpl from
 * the context and app preferences on first access, then returning that same instance afterwards.
 */
package ru.quasano.money.account.accountprefsprovider

import accountprefs.CurrentAccountPrefs
import android.content.Context
import account.prefs.AppPreferences
import account.prefs.di.AccountPrefsProvider
import ru.quasano.money.account.prefs.CurrentAccountPrefsImpl

class AccountPrefsProviderImpl(private val context: Context, private val prefs: AppPreferences) : AccountPrefsProvider {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still create a single
     * instance.
     */
    private val currentPrefsLazy = lazy {
        CurrentAccountPrefsImpl(context, prefs)
    }
    private val currentPrefs: CurrentAccountPrefsImpl
        get() = currentPrefsLazy.value

    override val store: CurrentAccountPrefs
        get() = currentPrefs
}
