/*
 * Turns optional error data into a Failure: network-unavailable and IO codes give
 * ErrorTechnicalFailure, while any other code or null data gives TechnicalFailure.
 */
package app.utils.extensions

import api.error.Failure
import api.error.TechnicalFailure
import api.error.TechnicalFailure2
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData

fun ErrorData?.toFailure(): Failure {
    return when (this?.errorCode) {
        ErrorCode.NETWORK_NOT_AVAILABLE, ErrorCode.IO_EXCEPTION -> TechnicalFailure2.ErrorTechnicalFailure()
        else -> TechnicalFailure()
    }
}
