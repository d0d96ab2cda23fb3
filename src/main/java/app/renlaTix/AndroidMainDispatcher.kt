package app.renlaTix

import coroutineCore.DelaySupport
import coroutineCore.MainDispatcher
import coroutineCore.TimeoutHandle
import kotlin.coroutines.CoroutineContext

abstract class AndroidMainDispatcher : MainDispatcher(), DelaySupport {

    override fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): TimeoutHandle {
        // Delegates to the default scheduleTimeout from DelaySupport rather than any
        // MainDispatcher version.
        return super<DelaySupport>.scheduleTimeout(timeMillis, block, context)
    }

    abstract fun getImmediate(): AndroidMainDispatcher
}
