/*
 * Starts or resumes coroutines through their context's interceptor in cancellable mode, each time
 * resuming with Result.success(Unit). All three functions share one failure path: if the dispatch
 * itself throws, the exception is passed to the completion continuation and then rethrown to the
 * caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes an already created Unit continuation; fatalCompletion is a separate continuation that
 * receives any exception thrown while dispatching.
 */
internal fun Continuation<Unit>.resumeUnitCancellable(fatalCompletion: Continuation<*>) {
    runCatching {
        this.intercepted().resumeCancellableWith(
            Result.success(Unit)
        )
    }
        .onFailure {
            fatalCompletion.resumeWithException(it)
            throw it
        }
}

internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    runCatching {
        // createCoroutineUnintercepted builds the coroutine without running it, and intercepted
        // wraps it so the first resume goes through the dispatcher.
        this.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(
            Result.success(Unit)
        )
    }
        .onFailure {
            completion.resumeWithException(it)
            throw it
        }
}

internal fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    runCatching {
        this.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
            Result.success(Unit)
        )
    }
        .onFailure {
            completion.resumeWithException(it)
            throw it
        }
}
