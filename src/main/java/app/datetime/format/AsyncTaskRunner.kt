/*
 * Adapts TaskExecutor to Async: submit passes the task to Async.execute, and enqueue passes it to
 * Async.runOnMainThread.
 */
package app.datetime.format

import ru.quasano.money.core.utils.Async

object AsyncTaskRunner : TaskExecutor {

    override fun submit(task: () -> Unit) {
        Async.execute(task)
    }

    override fun enqueue(task: () -> Unit) {
        Async.runOnMainThread(task)
    }
}
