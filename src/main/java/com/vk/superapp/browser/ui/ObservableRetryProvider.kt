/*
 * Loads one attempt from an Observable, passing the previous attempt's number or null, and keeps
 * only the last emitted item as the current value.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class ObservableRetryProvider<T : Attempt>(
        maxAttemptsCount: Int,
        private val call: (attemptCount: Int?) -> Observable<T>
) : RetryingValueProvider<T>(maxAttemptsCount) {

    /**
     * An Observable that emits nothing fails through lastOrError and leaves the current value
     * unchanged.
     */
    override fun load(): Single<ValueProvider<T>> = synchronized(lock) {
        val attemptNumber = currentValue?.attemptNumber
        attemptCount++
        call(attemptNumber)
    }.lastOrError()
            .doOnSuccess { onAttemptSuccess(it) }
            .map { this }

    private fun onAttemptSuccess(attempt: T) {
        synchronized(lock) { currentValue = attempt }
    }
}
