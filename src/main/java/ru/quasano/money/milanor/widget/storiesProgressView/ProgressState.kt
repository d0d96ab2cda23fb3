/*
 * Stages of one progress segment: not started, running with elapsed milliseconds, or complete.
 */
package ru.quasano.money.milanor.widget.storiesProgressView

sealed class ProgressState {

    object Idle : ProgressState()

    data class InProgress(
        val currentTime: Long
    ) : ProgressState()

    object Finished : ProgressState()
}
