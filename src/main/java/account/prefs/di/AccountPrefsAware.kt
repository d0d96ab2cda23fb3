/*
 * Marks an activity or fragment that receives the account preferences provider through a setter.
 */
package account.prefs.di

@Deprecated("It will be removed in the future, use some another DI instrument, for example Dagger")
interface AccountPrefsAware {
    fun setAccountPrefsProvider(accountPrefsProvider: AccountPrefsProvider)
}
