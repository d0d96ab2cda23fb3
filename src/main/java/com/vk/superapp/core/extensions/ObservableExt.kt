package com.vk.superapp.core.extensions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Like Observable.fromCallable, but an error thrown after the subscriber has gone is dropped
 * instead of reaching the global error handler.
 */
fun <T : Any> fromCallableSafe(callable: () -> T): Observable<T> {
    return Observable.create { emitter ->
        try {
            val result = callable()
            if (!emitter.isDisposed) {
                emitter.onNext(result)
                emitter.onComplete()
            }
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }
}

/**
 * Delivers this stream's items and its end on [scheduler] (for example the UI scheduler of a
 * view).
 */
fun <T : Any> Observable<T>.applyScheduler(scheduler: Scheduler): Observable<T> = observeOn(scheduler)
