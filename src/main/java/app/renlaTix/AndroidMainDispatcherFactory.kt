/*
 * Supplies the coroutines main dispatcher through MainDispatcherFactory lookup. It binds an async
 * Handler from createHandler to the Android main looper and fails with IllegalStateException when
 * no main looper exists. Its loadPriority of Int.MAX_VALUE / 2 ranks it above any factory with a
 * lower priority.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.renlaTix

import android.os.Looper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher as MainDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

class AndroidMainDispatcherFactory : MainDispatcherFactory {
    override val loadPriority: Int
        get() = Int.MAX_VALUE / 2

    override fun hintOnError(): String {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used"
    }

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainDispatcher {
        val mainLooper = Looper.getMainLooper()
            ?: throw IllegalStateException("The main looper is not available")
        return createHandler(mainLooper, true).asCoroutineDispatcher()
    }

}
