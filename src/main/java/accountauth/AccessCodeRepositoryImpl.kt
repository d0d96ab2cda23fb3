/*
 * Stores the access code through Secure and resets credentials through Credentials. A security
 * exception raised while storing is logged and turned into a TechnicalFailure instead of
 * propagating.
 */
package accountauth

import api.error.TechnicalFailure
import api.result.Outcome
import app.logging.AppLogger as AppLog
import java.security.GeneralSecurityException
import ru.quasano.money.utils.secure.Credentials
import ru.quasano.money.utils.secure.Secure

class AccessCodeRepositoryImpl : AccessCodeRepository {

    override fun saveAccessCode(accessCode: String): Outcome<Unit> {
        return try {
            Secure.storeAccessCode(accessCode)
            Outcome.Success(Unit)
        } catch (e: GeneralSecurityException) {
            // Only GeneralSecurityException is caught here, so any other exception from storing
            // still reaches the caller.
            AppLog.warn("AccessCodeRepository", e.message, e)
            Outcome.Failure(TechnicalFailure())
        }
    }

    override fun reset(): Outcome<Unit> {
        // Success is returned whenever reset comes back without throwing, since nothing else is
        // checked.
        Credentials.reset()
        return Outcome.Success(Unit)
    }
}
