/*
 * Loads one attempt from a Single, passing the previous attempt's number or null, and stores the
 * result as the current value.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.Single

internal class SingleRetryProvider<T : Attempt>(
        maxAttemptsCount: Int,
        private val call: (attemptCount: Int?) -> Single<T>
) : RetryingValueProvider<T>(maxAttemptsCount) {

    override fun load(): Single<ValueProvider<T>> = synchronized(lock) {
        val attemptNumber = currentValue?.attemptNumber
        // The attempt is counted before the call runs, so failed loads also use up attempts.
        attemptCount++
        call(attemptNumber)
    }.doOnSuccess { onAttemptSuccess(it) }
            .map { this }

    private fun onAttemptSuccess(attempt: T) {
        synchronized(lock) { currentValue = attempt }
    }
}
