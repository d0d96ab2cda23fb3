/*
 * Drives one page's progress by counting fixed 33 ms ticks in a coroutine on the main dispatcher,
 * reporting elapsed time on each tick and calling onTimerFinish after the last one. cancel keeps
 * the tick counter, so a later startTimer resumes from it, while restart zeroes it first.
 */
package ru.quasano.money.milanor.widget.storiesProgressView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val DEFAULT_TICK_MILLIS = 33L

class PageProgressTimer(
    private val maxTime: Long,
    private val onTimerUpdate: (Long) -> Unit,
    private val onTimerFinish: () -> Unit,
    private val scope: CoroutineScope
) {
    /**
     * Integer division: 5000 ms gives 151 ticks, the last reported as 4950 ms, and anything under
     * 33 ms gives none, so finish fires at once.
     */
    private val totalTicks: Int = (maxTime / DEFAULT_TICK_MILLIS).toInt()
    private var tick: Int = 0

    private var job: Job? = null

    fun getMaxTime(): Long = maxTime

    fun cancel() {
        job?.cancel()
    }

    fun restart() {
        reset()
        startTimer()
    }

    fun startTimer() {
        if (job?.isActive == true) job?.cancel()
        job = scope.launch(Dispatchers.Main) {
            // Continues from the current tick and reports the elapsed time on every tick
            (tick until totalTicks).forEach { nextTick ->
                tick = nextTick
                onTimerUpdate(tick * DEFAULT_TICK_MILLIS)
                delay(DEFAULT_TICK_MILLIS)
            }
            onTimerFinish()
        }
    }

    fun reset() {
        job?.cancel()
        tick = 0
    }
}
