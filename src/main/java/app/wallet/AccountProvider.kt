/*
 * Declares a source of the account, returned as an Outcome so callers handle both success and
 * failure.
 */
package app.wallet

import api.result.Outcome
import ru.quasano.money.account.YmAccount

interface AccountProvider {

    fun getAccount(): Outcome<YmAccount>
}
