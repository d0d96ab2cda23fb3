package i6

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers for work off the main thread: [a] for blocking I/O, [b] for CPU-bound work.
 */
object AppDispatchers {

    fun a(): CoroutineDispatcher = Dispatchers.IO

    fun b(): CoroutineDispatcher = Dispatchers.Default
}
