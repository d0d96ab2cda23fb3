/*
 * Always returns the account given at construction as a success, never a failure.
 */
package app.wallet

import api.result.Outcome
import ru.quasano.money.account.YmAccount

class ConstantAccountProvider(private val account: YmAccount) : AccountProvider {

    override fun getAccount(): Outcome<YmAccount> {
        return Outcome.Success(account)
    }
}
