/*
 * Provides process-wide ways to run work. A fixed pool of named threads runs fire-and-forget
 * tasks. A separate scheduled pool runs delayed or immediate tasks that return futures. The
 * main-thread runner executes inline when it is already on the main thread. The two function-typed
 * executors just forward to execute and runOnMainThread, so callers can pass them around as plain
 * functions.
 */
package ru.quasano.money.core.utils

import android.os.Handler
import android.os.Looper
import app.common.action.DefaultRunners
import app.common.action.Runners
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared executors: a background thread pool, a scheduled pool and the main thread.
 */
object Async {

    private val backgroundExecutor: (() -> Unit) -> Unit = { execute(it) }

    private val mainThreadExecutor: (() -> Unit) -> Unit = { runOnMainThread(it) }

    private val scheduler: Runners = DefaultRunners()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val threadGroup = ThreadGroup("YM-async")

    private val threadCounter = AtomicInteger(1)

    private val processorCount = Runtime.getRuntime().availableProcessors()

    /**
     * The pool size is twice the core count plus three, so 4 cores give 11 threads. Its threads
     * are built by newThread and get its names.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(
        processorCount * 2 + 3
    ) { runnable -> newThread(runnable) }

    /**
     * This pool uses the default thread factory, so its threads do not get the YM-async names or
     * thread group.
     */
    private val scheduledThreadPool: ScheduledExecutorService = Executors.newScheduledThreadPool(
        processorCount * 2 + 3
    )

    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute { block.invoke() }
    }

    private fun newThread(runnable: Runnable): Thread {
        // The atomic counter keeps names unique across threads created at the same time, starting
        // at YM-async-1.
        val threadNumber = threadCounter.getAndIncrement()
        val threadName = "YM-async-$threadNumber"
        return Thread(threadGroup, runnable, threadName)
    }

    @JvmStatic
    fun getScheduler(): Runners = scheduler

    @JvmStatic
    fun getBackgroundExecutor(): (() -> Unit) -> Unit = backgroundExecutor

    @JvmStatic
    fun getMainThreadExecutor(): (() -> Unit) -> Unit = mainThreadExecutor

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        // On the main thread the block runs immediately. From any other thread it is queued on the
        // main looper and runs later.
        if (mainHandler.looper.thread == Thread.currentThread()) {
            block.invoke()
        } else {
            mainHandler.post {
                block.invoke()
            }
        }
    }

    @JvmStatic
    fun <T> scheduleDelayed(
        block: () -> T,
        time: Long,
        timeUnit: TimeUnit
    ): ScheduledFuture<T> {
        return scheduledThreadPool.schedule(
            Callable {
                block.invoke()
            }, time, timeUnit)
    }

    @JvmStatic
    fun <T> scheduleNow(block: () -> T): ScheduledFuture<T> {
        // Even with a zero delay, the block runs on a scheduled pool thread rather than the
        // caller's thread.
        return scheduleDelayed(block, 0, TimeUnit.MILLISECONDS)
    }
}
