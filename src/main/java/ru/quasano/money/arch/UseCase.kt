package ru.quasano.money.arch

import app.datetime.format.BackgroundTaskRunner

abstract class UseCase<T, R> {
    private val dispatcher = BackgroundTaskRunner

    abstract fun compute(params: T): R

    // Computes through the runner, then hands the result back through it to onResult.
    fun execute(params: T, onResult: (R) -> Unit) {
        // The callback runs in a second task queued after compute returns, never inside the
        // computing task itself.
        dispatcher.submit {
            val result = compute(params)
            dispatcher.enqueue { onResult(result) }
        }
    }
}
