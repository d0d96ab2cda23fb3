/*
 * Contract for storing an entered access code and resetting stored credentials, each reporting an
 * Outcome.
 */
package accountauth

import api.result.Outcome

interface AccessCodeRepository {

    fun saveAccessCode(accessCode: String): Outcome<Unit>

    fun reset(): Outcome<Unit>
}
