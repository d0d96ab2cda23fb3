/*
 * Counts down a single interval, ignoring ticks, and runs onFinishAction when it elapses.
 */
package app.loyalty.di2

import android.os.CountDownTimer

class BarcodeCountdownTimer(
    interval: Long,
    private val onFinishAction: () -> Unit
) : CountDownTimer(interval, interval) {

    override fun onTick(millisUntilFinished: Long) = Unit
    override fun onFinish() = onFinishAction()
}
