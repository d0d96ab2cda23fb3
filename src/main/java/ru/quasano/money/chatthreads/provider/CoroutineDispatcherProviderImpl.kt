/*
 * Supplies the main and IO coroutine dispatchers, each resolved on first access and then reused.
 */
package ru.quasano.money.chatthreads.provider

import app.chat2.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class CoroutineDispatcherProviderImpl : DispatcherProvider {
    override val main: CoroutineContext by lazy { Dispatchers.Main }
    override val io: CoroutineContext by lazy { Dispatchers.IO }
}
