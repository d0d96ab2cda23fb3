package api.result

import api.error.Failure2

/**
 * Result of a request or an operation: either [Success] with its value or [Failure] with the
 * reason it failed. Callers branch on it with `when`, so nothing reaches them as an exception.
 *
 * The chaining functions are inline, so their lambdas may call suspend functions.
 */
sealed class Outcome<out T> {

    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure(val error: Failure2) : Outcome<Nothing>()

    /**
     * Applies [onSuccess] to the value or [onFailure] to the error, whichever this outcome holds.
     */
    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Failure2) -> R): R {
        return when (this) {
            is Success -> onSuccess(value)
            is Failure -> onFailure(error)
        }
    }

    /**
     * Transforms the value of a success; a failure passes through unchanged.
     */
    inline fun <R> map(transform: (T) -> R): Outcome<R> {
        return when (this) {
            is Success -> Success(transform(value))
            is Failure -> this
        }
    }

    /**
     * Continues with the next step only on success, so the first failure of a chain is the result.
     */
    inline fun <R> flatMap(transform: (T) -> Outcome<R>): Outcome<R> {
        return when (this) {
            is Success -> transform(value)
            is Failure -> this
        }
    }

    /**
     * Runs [action] on the value of a success and returns this outcome as it was.
     */
    inline fun onSuccess(action: (T) -> Unit): Outcome<T> {
        if (this is Success) {
            action(value)
        }
        return this
    }
}
