/*
 * A coroutine exception handler that, on API 26 and 27 only, passes the exception to the thread's
 * uncaught exception pre-handler. The pre-handler getter is found by reflection and cached after
 * the first lookup.
 */
package app.renlaTix

import android.annotation.SuppressLint
import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler as ContextExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UncaughtPreHandlerExceptionHandler : AbstractCoroutineContextElement(ContextExceptionHandler.Key),
    ContextExceptionHandler {

    // Holds `this` until the reflective lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    @SuppressLint("DiscouragedPrivateApi")
    private fun findPreHandler(): Method? {
        // The sentinel separates "not looked up yet" from "looked up and absent" (null), so a
        // missing method is searched for only once. Concurrent first calls may each search, but
        // they store the same outcome.
        val result = _preHandler
        if (result != this) {
            @Suppress("UNCHECKED_CAST")
            return result as Method?
        }

        val clazz = Thread::class.java
        return runCatching {
            // A method that is not public and static, or any reflection exception, caches null.
            clazz.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        }
            .getOrNull()
            .also { _preHandler = it }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The pre-handler is only invoked on API 26 and 27
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            // The static getter is invoked with a null receiver. A null result or a non-handler
            // result means the exception is passed nowhere.
            val preHandler = findPreHandler()

            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(
                Thread.currentThread(),
                exception
            )
        }
    }
}
