/*
 * Clears per-account promo preferences. For each accepted account it opens that account's private
 * SharedPreferences file, named after the account number, and clears it.
 */
package promo

import android.content.Context
import account.prefs.PreferenceStore
import ru.quasano.money.account.YmAccount

class AccountPromoStore(private val context: Context) : AccountPromoListener {

    override fun accept(account: YmAccount) {
        // A new store object is built on every call, so nothing is held open between accounts.
        AccountPromoPrefs(context, account).clearAll()
    }

    private class AccountPromoPrefs(context: Context, account: YmAccount) : PreferenceStore(
        context.getSharedPreferences("promo-account-${account.accountNumber}", Context.MODE_PRIVATE))
    {
        private val yaCardPromoField = booleanPreference("yaCardPromo", true)
    }

}
