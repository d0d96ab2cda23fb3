/*
 * Creates Handlers and HandlerDispatchers for loopers. main is built once when the file is loaded,
 * and createHandler chooses an async Handler where the platform allows it.
 */
package app.renlaTix

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val main: HandlerDispatcher? = try {
    // Any failure here, including a missing main looper, leaves main as null instead of failing
    // file loading.
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
} catch (e: Throwable) {
    null
}

@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
        // From API 28 the static createAsync is looked up by reflection and invoked with a null
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            (method(null, looper) as Handler)
        } else {
            // Below API 28 the hidden constructor is tried with no callback and async set to true.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    } else {
        Handler(looper)
    }
}

/**
 * The name is optional, and JvmOverloads gives Java callers a handler-only overload.
 */
@JvmName("from")
@JvmOverloads
fun from(
    handler: Handler,
    name: String? = null
): HandlerDispatcher = handler.asCoroutineDispatcher(name)
