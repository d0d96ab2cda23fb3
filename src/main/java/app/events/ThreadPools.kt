/*
 * Exposes one shared cached thread pool, which creates threads on demand and reuses idle ones.
 */
package app.events

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPools {
    @JvmStatic
    val executor: ExecutorService = Executors.newCachedThreadPool()
}
