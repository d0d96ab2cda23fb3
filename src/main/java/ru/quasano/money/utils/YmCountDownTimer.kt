package ru.quasano.money.utils

/**
 * Count down timer that can be restarted and cancelled.
 */
interface YmCountDownTimer {
    /**
     * Starts count down for [time] milliseconds with ticks every [interval] milliseconds.
     *
     * Call [cancel] to stop it.
     */
    fun start(time: Long, interval: Long, onTick: (Long) -> Unit, onFinish: () -> Unit)

    /**
     * Cancels the running count down.
     */
    fun cancel()
}
