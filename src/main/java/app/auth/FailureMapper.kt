/*
 * Declares conversion of an SDK Failure into the app's Failure2.
 */
package app.auth

import api.error.Failure2
import ru.evtatia.sdk.auth.api.model.Failure

interface FailureMapper {
    fun map(failure: Failure): Failure2
}
