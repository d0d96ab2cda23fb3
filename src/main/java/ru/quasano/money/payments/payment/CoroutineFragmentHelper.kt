/*
 * Runs a Callable on the given dispatcher within the fragment's lifecycle scope and passes its
 * result or its error back on that scope's own dispatcher to the Java Consumer callbacks.
 */
package ru.quasano.money.payments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import java.util.function.Consumer

object CoroutineFragmentHelper {
    @JvmStatic
    fun <T> launch(
        ioDispatcher: CoroutineDispatcher,
        fragment: Fragment,
        callable: Callable<T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>
    ) {
        fragment.lifecycleScope.launch {
            try {
                withContext(ioDispatcher) {
                    callable.call()
                }.also {
                    onSuccess.accept(it)
                }
            } catch (e: Throwable) {
                e.printStackTrace()

                // The catch also receives exceptions thrown by onSuccess and the scope's
                // CancellationException, and isActive is false once the fragment's lifecycle scope
                // is cancelled, so onError is then skipped.
                if (isActive) {
                    onError.accept(e)
                }
            }
        }
    }
}
