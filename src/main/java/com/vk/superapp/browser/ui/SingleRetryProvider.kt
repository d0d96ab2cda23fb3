package com.vk.superapp.browser.ui

import l5.r_2

internal class SingleRetryProvider<T : Attempt>(
        maxAttemptsCount: Int,
        private val call: (attemptCount: Int?) -> r_2<T>
) : RetryingValueProvider<T>(maxAttemptsCount) {

    override fun load(): r_2<ValueProvider<T>> = synchronized(lock) {
        // The previous attemptNumber goes to the call, null the first time; the count rises before
        // the call is made.
        val attemptNumber = currentValue?.attemptNumber
        attemptCount++
        call(attemptNumber)
    }.i { onAttemptSuccess(it) }
            .v { this }

    private fun onAttemptSuccess(attempt: T) {
        synchronized(lock) { currentValue = attempt }
    }
}
