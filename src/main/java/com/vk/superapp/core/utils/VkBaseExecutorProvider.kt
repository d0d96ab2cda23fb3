/*
 * Supplies executors. createExecutor builds a new single-thread pool with a given thread name and
 * priority on each call. The low-priority and computation pools are created lazily on first use,
 * and nothing here shuts them down.
 */
package com.vk.superapp.core.utils

import com.vk.superapp.core.SuperappConfig.SuperappExecutorProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public open class VkBaseExecutorProvider : SuperappExecutorProvider {

    private val lowPriorityExecutor: ExecutorService by lazy {
        createExecutor("SAK_low_prority")
    }

    private val baseComputationExecutor: ExecutorService by lazy {
        // The pool size is twice the processor count minus one; for example, 4 processors give 7
        // threads. Every thread gets the same name.
        Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors() - 1) {
            Thread(it, "SAK_computation_")
        }
    }

    private fun createThread(threadName: String, priority: Int, runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply {
            setPriority(priority)
        }
    }

    override fun createExecutor(threadName: String, priorityValue: Int, keepAliveTimeMs: Long): ExecutorService {
        // One core thread and one maximum thread with an unbounded queue, so tasks run one at a
        // time in the order they are submitted.
        return ThreadPoolExecutor(
            1,
            1,
            keepAliveTimeMs,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue()
        ) { runnable -> createThread(threadName, priorityValue, runnable) }.apply {
            // Core timeout is turned on only for a nonzero keep-alive, because ThreadPoolExecutor
            // rejects it when keep-alive is zero. With it on, the idle thread ends after
            // keepAliveTimeMs and a new thread is made for the next task.
            if (keepAliveTimeMs != 0L) {
                allowCoreThreadTimeOut(true)
            }
        }
    }

    override fun getComputationExecutor(): ExecutorService = baseComputationExecutor
}
