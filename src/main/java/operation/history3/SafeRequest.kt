/*
 * Returns the block's outcome as it is. If the block throws an Exception, it returns a failure
 * with a technical-error code instead.
 */
package operation.history3

import api.error.ErrorCodeFailure
import api.result.Outcome
import ru.quasano.money.core.errors.ErrorCode

fun <T> safeRequest(function: () -> Outcome<T>): Outcome<T> {
    return runSafely(function)
}

private fun <T> runSafely(block: () -> Outcome<T>): Outcome<T> {
    return try {
        block()
    } catch (ex: Exception) {
        Outcome.Failure(ErrorCodeFailure(ErrorCode.TECHNICAL_ERROR))
    }
}
