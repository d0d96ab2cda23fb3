/*
 * Adapts a plain no-argument action to the suspending step shape by calling it directly.
 */
package ru.quasano.money.chatthreads.service

import kotlinx.coroutines.CoroutineScope

internal class RunCallback(
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(ctx: CoroutineScope) {
        action()
    }
}
