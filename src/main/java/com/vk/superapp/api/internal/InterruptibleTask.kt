/*
 * Lets work inside an Observable emitter be interrupted on disposal: begin registers the task as
 * the emitter's cancellable and records the current thread, and end clears both.
 */
package com.vk.superapp.api.internal

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Cancellable

/**
 * Class that is allowed to be interrupted.
 */
open class InterruptibleTask : Cancellable, Disposable {
    private var running = false
    private var cancelled = false
    private var runnerThread: Thread? = null

    fun begin(e: ObservableEmitter<*>) {
        e.setCancellable(this)
        runnerThread = Thread.currentThread()
        running = true
    }

    fun end(e: ObservableEmitter<*>) {
        running = false
        e.setCancellable(null)
        runnerThread = null
    }

    override fun cancel() {
        // Outside begin and end, cancelling does nothing and isDisposed stays false.
        if (running) {
            cancelled = true
            runnerThread?.apply {
                interrupt()
            }
        }
    }

    override fun dispose() = cancel()

    override fun isDisposed() = cancelled
}
