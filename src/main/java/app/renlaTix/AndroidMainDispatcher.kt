/*
 * Base for main-thread coroutine dispatchers that also support delays. invokeOnTimeout is routed
 * to Delay's default implementation, and immediate must return this same dispatcher type.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.renlaTix

import kotlinx.coroutines.Delay as DelaySupport
import kotlinx.coroutines.DisposableHandle as TimeoutHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher as MainDispatcher
import kotlin.coroutines.CoroutineContext

abstract class AndroidMainDispatcher : MainDispatcher(), DelaySupport {

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): TimeoutHandle {
        return super<DelaySupport>.invokeOnTimeout(timeMillis, block, context)
    }

    abstract override val immediate: AndroidMainDispatcher
}
