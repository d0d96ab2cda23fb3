/*
 * Reads the current account from the application's account manager on every call, so the result
 * follows changes of account; when there is no current account it returns a RESOURCE_NOT_FOUND
 * failure.
 */
package app.wallet

import api.error.ErrorCodeFailure
import api.result.Outcome
import ru.quasano.money.App
import ru.quasano.money.account.YmAccount
import ru.quasano.money.core.errors.ErrorCode

class DefaultAccountProvider : AccountProvider {

    override fun getAccount(): Outcome<YmAccount> {
        val ymAccount = App.getAccountManager().currentAccount
        return if (ymAccount != null) {
            Outcome.Success(ymAccount)
        } else {
            Outcome.Failure(ErrorCodeFailure(ErrorCode.RESOURCE_NOT_FOUND))
        }
    }
}
