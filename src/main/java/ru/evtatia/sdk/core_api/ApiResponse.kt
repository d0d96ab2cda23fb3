package ru.evtatia.sdk.core_api

import network.ApiCallInfo

/**
 * Result of an API call whose answer is a [T], whose rule violations are of type [A] and whose permission errors are
 * of type [P].
 *
 * The call succeeded ([Success]), the cached answer is still current ([NotModified]), the server is still working on
 * it ([Processing]) or it failed ([Fail]).
 */
sealed class ApiResponse<out T, out A, out P> {

    /** The server answered with [result]; [callInfo] holds the headers of the answer. */
    data class Success<out T>(val result: T, val callInfo: ApiCallInfo) : ApiResponse<T, Nothing, Nothing>()

    /** The answer the caller already has is still current; [callInfo] holds the headers of the answer. */
    data class NotModified(val callInfo: ApiCallInfo) : ApiResponse<Nothing, Nothing, Nothing>()

    /** The server is still working on the call. */
    data class Processing(val body: ProcessingResponse) : ApiResponse<Nothing, Nothing, Nothing>()

    /** The call failed with [error]. */
    data class Fail<out A, out P>(val error: ApiErrorBodyResponse) : ApiResponse<Nothing, A, P>()

    /**
     * Gives the value of the branch that matches this result. Without [onProcessing], a call still being worked on
     * goes to [onError] as a [TechnicalErrorResponse] that carries its pause; without [onNotModified], a current
     * cached answer goes to [onError] as a [TechnicalErrorResponse].
     */
    inline fun <R> fold(
        onSuccess: (T, ApiCallInfo) -> R,
        onError: (ApiErrorBodyResponse) -> R,
        noinline onProcessing: ((ProcessingResponse) -> R)? = null,
        noinline onNotModified: ((ApiCallInfo) -> R)? = null,
    ): R = when (this) {
        is Success -> onSuccess(result, callInfo)
        is NotModified -> if (onNotModified != null) onNotModified(callInfo) else onError(TechnicalErrorResponse())
        is Processing -> if (onProcessing != null) {
            onProcessing(body)
        } else {
            onError(TechnicalErrorResponse(body.retryAfter))
        }
        is Fail -> onError(error)
    }

    /**
     * [fold] whose branches may suspend. Without [onProcessing], a call still being worked on goes to [onError] as a
     * [TechnicalErrorResponse] that carries its pause; without [onNotModified], a current cached answer goes to
     * [onError] as a [TechnicalErrorResponse].
     */
    suspend fun <R> foldSuspend(
        onSuccess: suspend (T, ApiCallInfo) -> R,
        onError: suspend (ApiErrorBodyResponse) -> R,
        onProcessing: suspend (ProcessingResponse) -> R = { onError(TechnicalErrorResponse(it.retryAfter)) },
        onNotModified: suspend (ApiCallInfo) -> R = { onError(TechnicalErrorResponse()) },
    ): R = when (this) {
        is Success -> onSuccess(result, callInfo)
        is NotModified -> onNotModified(callInfo)
        is Processing -> onProcessing(body)
        is Fail -> onError(error)
    }
}
