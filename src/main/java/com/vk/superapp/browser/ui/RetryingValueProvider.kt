/*
 * Keeps the latest attempt and a load counter under one lock and decides whether to load again.
 */
package com.vk.superapp.browser.ui

import androidx.annotation.GuardedBy

internal abstract class RetryingValueProvider<T : Attempt>(
        private val maxAttemptsCount: Int
) : ValueProvider<T> {

    @GuardedBy("lock")
    protected var currentValue: T? = null
    @GuardedBy("lock")
    protected var attemptCount: Int = 0
    protected val lock = Object()

    override fun shouldRetry(): Boolean = synchronized(lock) {
        // Retries when there is no value yet; otherwise only while the attempt is unready and the
        // count is below the limit.
        currentValue.let { previousResult -> previousResult == null || (!previousResult.isReady && attemptCount < maxAttemptsCount) }
    }

    override fun value(): T = synchronized(lock) { currentValue!! }
}
