/*
 * Measures elapsed wall-clock time across start and pause intervals; a start while running or a
 * pause while paused is ignored.
 */
package com.vk.superapp.browser.utils

class Stopwatch {
    private var running = false
    private var accumulatedMillis = 0L
    private var startMillis = 0L

    fun start() {
        if (running) return
        running = true
        startMillis = System.currentTimeMillis()
    }

    fun pause() {
        if (!running) return
        running = false
        accumulatedMillis += System.currentTimeMillis() - startMillis
    }

    fun reset() {
        running = false
        accumulatedMillis = 0L
        startMillis = 0L
    }

    val elapsedMillis: Long
        get() = accumulatedMillis + if (running) {
            System.currentTimeMillis() - startMillis
        } else {
            0
        }
}
