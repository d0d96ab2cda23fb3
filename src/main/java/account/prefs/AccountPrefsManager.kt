/*
 * Holds the preference stores of the current account and rebuilds both for the same id on
 * switchAccount. Callers should read accountPrefs and publicPrefs again after a switch rather than
 * keep the old instances.
 */
package account.prefs

import android.content.Context
import com.google.gson.Gson

class AccountPrefsManager(
    context: Context,
    private val gson: Gson,
    accountId: String
) {
    private val appContext: Context = context.applicationContext

    var accountPrefs: AccountPrefs = createAccountPrefs(appContext, accountId)
        private set

    var publicPrefs: AccountPublicPrefs = createPublicPrefs(accountId)
        private set

    fun switchAccount(accountId: String?) {
        accountPrefs = createAccountPrefs(appContext, accountId ?: "")
        publicPrefs = createPublicPrefs(accountId ?: "")
    }

    fun createAccountPrefs(context: Context, accountId: String): AccountPrefs {
        return AccountPrefs(context, gson, accountId)
    }

    fun createPublicPrefs(accountId: String): AccountPublicPrefs {
        // The public store gets its own AccountPrefs instance for the same id, separate from the
        // accountPrefs property, and uses it for its legacy theme lookup.
        return AccountPublicPrefs(appContext, accountId, createAccountPrefs(appContext, accountId))
    }

}
