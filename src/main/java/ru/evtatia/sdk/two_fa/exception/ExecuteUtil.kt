package ru.evtatia.sdk.two_fa.exception

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * [Result] wrapper for [block], where exceptions are resolved by the [exceptionResolver].
 */
suspend fun <T> execute(
    exceptionResolver: ExceptionResolver = defaultExceptionResolver(),
    block: suspend () -> Result<T>,
): Result<T> = try {
    block.invoke()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // Other exceptions thrown by block, including from retries, become failures built by the resolver.
    Result.failure(exceptionResolver.resolve(e))
}

/**
 * Handles [block] logic with failure retry logic.
 */
suspend fun <T> executeWithRetry(
    block: suspend () -> Result<T>
): Result<T> = execute {
    // Up to 5 extra calls, so block runs at most 6 times; with retryAfter 1000 that waits about 5
    // seconds in all.
    var retry = 0
    var result = block()
    while (retry < 5 && result.isFailure) {
        // Only a processing_request failure with retryAfter is retried; any other failure is
        // returned at once.
        val failure = result.exceptionOrNull() as? ProcessingRequestFailure
        if (failure != null) {
            val retryAfter = failure.retryAfter
            if (retryAfter != null) {
                // The delay is in milliseconds, as retryAfter holds.
                delay(retryAfter.toLong())
                result = block()
                retry++
            } else {
                break
            }
        } else {
            break
        }
    }
    result
}
