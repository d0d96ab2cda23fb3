/*
 * Declares two ways of handing a no-argument task to an executor.
 */
package app.datetime.format

interface TaskExecutor {

    fun submit(task: () -> Unit)

    fun enqueue(task: () -> Unit)
}
