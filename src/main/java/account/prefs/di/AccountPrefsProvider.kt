/*
 * Gives access to the current account's preferences store. A factory builds the implementation on
 * the application context, and a lookup finds an instance that the application context exposes as
 * a system service under this interface's class name.
 */
package account.prefs.di

import android.content.Context
import account.prefs.AppPreferences
import accountprefs.CurrentAccountPrefs
import ru.quasano.money.account.accountprefsprovider.AccountPrefsProviderImpl

/**
 * Exposes the preferences of the current account shared by account preference users.
 */
interface AccountPrefsProvider {
    val store: CurrentAccountPrefs

    companion object {
        fun create(context: Context, prefs: AppPreferences): AccountPrefsProvider {
            return AccountPrefsProviderImpl(context.applicationContext, prefs)
        }

        /**
         * The non-null cast throws if that name yields null or another type.
         */
        fun get(context: Context): AccountPrefsProvider =
            context.applicationContext.getSystemService(AccountPrefsProvider::class.java.name) as AccountPrefsProvider
    }
}
