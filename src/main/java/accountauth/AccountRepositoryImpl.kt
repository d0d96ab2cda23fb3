/*
 * Links an account by asking YmAccountStorage to check its authorization, and logs an expired
 * authorization before mapping it to a TechnicalFailure.
 */
package accountauth

import api.error.TechnicalFailure
import api.result.Outcome
import app.auth2.YmAccountStorage
import app.logging.AppLogger as AppLog
import ru.quasano.money.account.YmAccount
import ru.quasano.money.utils.secure.AuthorizationExpiredException

class AccountRepositoryImpl(
    private val accountManager: YmAccountStorage
) : AccountRepository {

    override fun linkAccount(account: YmAccount): Outcome<Unit> {
        return try {
            // Success only means the check returned without throwing, and exceptions other than
            // AuthorizationExpiredException escape.
            accountManager.checkAuthorization(account)
            Outcome.Success(Unit)
        } catch (e: AuthorizationExpiredException) {
            AppLog.warn("AccountRepositoryImpl", e.message, e)
            Outcome.Failure(TechnicalFailure())
        }
    }
}
