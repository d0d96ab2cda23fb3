/*
 * Provides a fragment-scoped g_2 on each call. It builds a YooViewModelProvider over the
 * fragment's view model store, using a factory freshly produced by factoryProducer, and asks it
 * for the instance stored under key.
 */
package ru.quasano.money.chatthreads

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.YooViewModelProvider
import app.result2.DownloadResult
import app.result2.ProcessStatus
import app.result2.State
import ru.evtatia.sdk.march.g_2

internal class ChatViewModelProducer(
    private val fragment: Fragment,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val key: String
) : () -> g_2<State, DownloadResult, ProcessStatus> {

    /**
     * The lookup uses the raw g_2 class, so the type arguments in the cast are not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): g_2<State, DownloadResult, ProcessStatus> {
        return YooViewModelProvider(
            fragment.viewModelStore,
            factoryProducer()
        )
            .get(key, g_2::class.java) as g_2<State, DownloadResult, ProcessStatus>
    }
}
