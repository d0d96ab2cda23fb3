package app.chat2

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine contexts the chat runs its work on: main for the UI, io for network and storage.
 */
interface DispatcherProvider {

    val main: CoroutineContext

    val io: CoroutineContext
}
