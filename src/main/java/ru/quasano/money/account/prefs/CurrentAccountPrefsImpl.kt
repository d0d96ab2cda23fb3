package ru.quasano.money.account.prefs

import android.content.Context
import account.prefs.AppPreferences
import account.prefs.PreferenceStore
import accountprefs.CurrentAccountPrefs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Реализация настроек аккаунта, находящегося в данный момент в активном состоянии.
 * Реализация класса не является потокобезопасной.
 */
class CurrentAccountPrefsImpl(
    private val context: Context,
    private val prefs: AppPreferences
) : CurrentAccountPrefs {

    /**
     * Built once here and replaced by the delegate whenever the shared current account id changes.
     */
    private var accountPrefs = AccountPrefs()

    private val accountIdDelegate = AccountIdDelegate<CurrentAccountPrefsImpl, String> {
        accountPrefs.accountId
    }

    /**
     * Every read goes through the delegate, which may swap accountPrefs before returning the id.
     */
    override val accountId: String by accountIdDelegate

    /**
     * Настройки аккаунта.
     * При изменении идентификатора текущего аккаунта, настройки также изменяются в соответствии с новыми значениями идентификатора текущего аккаунта.
     */
    private inner class AccountPrefs : PreferenceStore(
            context.getSharedPreferences("CurrentAccountPrefs_" + prefs.currentAccountPreference().value, Context.MODE_PRIVATE),
    ), CurrentAccountPrefs {

        /**
         * Идентификатор аккаунта
         */
        override var accountId: String
            get() = stringPreference("currentAccountId", null).value ?: ""
            set(value) {
                stringPreference("currentAccountId", "").value = value
            }

        /**
         * A fresh store has an empty id; it is seeded from the shared preference, falling back to
         * "" when that is null.
         */
        init {
            if (accountId.isEmpty()) {
                accountId = prefs.currentAccountPreference().value ?: ""
            }
        }
    }

    /**
     * Делегат получения идентификатора аккаунта из настроек.
     * Если идентификатор текущего аккаунта в общих настройках не пуст и отличается
     * от сохранённого в настройках аккаунта, настройки аккаунта создаются заново.
     * @see accountIdDelegate
     */
    private inner class AccountIdDelegate<R, T>(
            private val provider: () -> T
    ) : ReadOnlyProperty<R, T> {

        override fun getValue(thisRef: R, property: KProperty<*>): T {
            val currentAccountId = prefs.currentAccountPreference().value
            // Null or empty shared ids never trigger recreation, so the last known account's store
            // is kept; without the inequality check every read would rebuild it.
            if (!currentAccountId.isNullOrEmpty() && currentAccountId != accountPrefs.accountId) {
                // The new store opens the file named by the current id, e.g.
                // "CurrentAccountPrefs_42" for id "42". Not thread-safe: concurrent reads may
                // create it twice.
                accountPrefs = AccountPrefs()
            }
            return provider()
        }
    }
}
