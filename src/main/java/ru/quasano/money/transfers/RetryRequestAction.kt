package ru.quasano.money.transfers

import app.datetime.format.SleepUtils

/**
 * Ждёт указанную задержку (по умолчанию 500 мс) и повторяет запрос
 */
internal class RetryRequestAction(
        private val delayMillis: Int?,
        private val onRetry: () -> Unit
) : () -> Unit {

    /**
     * Blocks the calling thread for the delay, so it should not run on the main thread.
     */
    override fun invoke() {
        // A null delay falls back to 500 ms; a delay of 0 is passed through as is.
        SleepUtils.sleep(delayMillis?.toLong() ?: 500L)
        onRetry()
    }
}
