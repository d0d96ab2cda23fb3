/*
 * Runs the block and returns its outcome unchanged, whether success or failure. Any thrown
 * Exception becomes a technical-error failure, so callers get an outcome instead of an exception.
 */
package operation.history3

import api.error.ErrorCodeFailure
import api.result.Outcome
import ru.quasano.money.core.errors.ErrorCode

fun <T> safeCall(function: () -> Outcome<T>): Outcome<T> {
    return runSafely(function)
}

private fun <T> runSafely(block: () -> Outcome<T>): Outcome<T> {
    return try {
        block()
    } catch (ex: Exception) {
        Outcome.Failure(ErrorCodeFailure(ErrorCode.TECHNICAL_ERROR))
    }
}
