/*
 * Wraps Android's CountDownTimer and runs both start and cancel inside Async.runOnMainThread. A
 * new start cancels the previous timer first, so only the latest countdown delivers ticks and
 * finish.
 */
package ru.quasano.money.utils

import android.os.CountDownTimer
import ru.quasano.money.core.utils.Async

class YmCountDownTimerImpl : YmCountDownTimer {

    /**
     * Read and written only inside runOnMainThread blocks; the reference is kept after finish or
     * cancel.
     */
    private var timer: CountDownTimer? = null

    override fun start(time: Long, interval: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        Async.runOnMainThread {
            timer?.cancel()
            timer = object : CountDownTimer(time, interval) {

                override fun onFinish() {
                    onFinish.invoke()
                }

                override fun onTick(millisUntilFinished: Long) {
                    onTick.invoke(millisUntilFinished)
                }
            }.apply {
                start()
            }
        }
    }

    override fun cancel() {
        Async.runOnMainThread {
            timer?.cancel()
        }
    }
}
