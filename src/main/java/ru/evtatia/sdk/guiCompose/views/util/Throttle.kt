/*
 * Runs a callback only if at least minInterval milliseconds have passed since the last run it
 * allowed, and drops earlier calls.
 */
package ru.evtatia.sdk.guiCompose.views.util

class Throttle(
    private val minInterval: Long = 500
) {
    /**
     * Starting at 0 lets the first call run.
     */
    private var lastRunTime = 0L

    private fun currentTime() = System.currentTimeMillis()

    fun runIfIntervalElapsed(event: () -> Unit) {
        val elapsedTimeSinceLastRun = currentTime() - lastRunTime
        if (elapsedTimeSinceLastRun >= minInterval) {
            lastRunTime = currentTime()
            event()
        }
    }
}
