/*
 * Runs suspend blocks at once on the calling thread, without dispatching. The two
 * startCoroutineUndispatched variants set the completion context's thread-context elements only
 * around the call, then resume the completion themselves unless the block suspended. The
 * ScopeCoroutine variants instead return to the caller the block's value, or COROUTINE_SUSPENDED
 * while it or its children are unfinished, and rethrow a failure's cause.
 */
package app.coroutines

import jobs.CompletedExceptionally
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // this starts dispatcher-less, so we probe that coroutine for the debugger here
    val probeCompletion = probeCoroutineCreated(completion)

    val result = kotlin.runCatching {
        val context = completion.context
        val threadContextElements = updateThreadContext(context, null)
        // Calling the suspend lambda as a plain function with the continuation as last argument
        // runs it up to its first suspension, returning COROUTINE_SUSPENDED then, or its final
        // value.
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(probeCompletion)
        } finally {
            restoreThreadContext(context, threadContextElements)
        }
    }

    if (result.isFailure) {
        // On failure exceptionOrNull is never null, so the Throwable() fallback only satisfies the
        // type.
        probeCompletion.resumeWithException(result.exceptionOrNull() ?: Throwable())
    } else {
        // A suspended block resumes probeCompletion itself later, so resuming here too would
        // complete it twice.
        if (result.getOrNull() !== COROUTINE_SUSPENDED) {
            probeCompletion.resume(result.getOrNull() as T)
        }
    }
}

internal fun <R, T> (suspend (R) -> T).startCoroutineUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    val probeCompletion = probeCoroutineCreated(completion)
    val result = kotlin.runCatching {
        val context = completion.context
        val threadContextElements = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, probeCompletion)
        } finally {
            restoreThreadContext(context, threadContextElements)
        }
    }

    if (result.isFailure) {
        probeCompletion.resumeWithException(result.exceptionOrNull() ?: Throwable())
    } else {
        if (result.getOrNull() !== COROUTINE_SUSPENDED) {
            probeCompletion.resume(result.getOrNull() as T)
        }
    }
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend (R) -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is wrapped so it passes through makeCompletingOnce like any other
        // failure state.
        CompletedExceptionally(e)
    }
    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> this.makeCompletingOnce(result).let {
            when {
                // Child jobs are still active, so the scope completes later and the caller must
                // suspend.
                it === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                it is CompletedExceptionally -> throw it.cause
                else -> it.unboxState()
            }
        }
    }
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend (R) -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = this.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // only a timeout of this very coroutine is ignored; the block's own result is handed back then
        if (!(cause is TimeoutCancellationException && cause.coroutine === this)) throw cause
        // With the timeout ignored, a failure of the block still surfaces as its own exception;
        // otherwise its raw value is returned.
        if (result is CompletedExceptionally) throw result.cause
        return result
    } else return state.unboxState()
}
