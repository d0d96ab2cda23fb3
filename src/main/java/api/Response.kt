package api

import api.error.Failure2

/**
 * Answer of a repository call: [Result] with the value it produced, or [Failure] with the reason it
 * did not.
 */
sealed class Response<out T> {

    data class Result<out T>(val value: T) : Response<T>()

    data class Failure(val error: Failure2) : Response<Nothing>()
}
