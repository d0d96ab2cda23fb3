/*
 * Runs a block that returns an Outcome and turns any thrown Exception into Outcome.Failure through
 * ErrorMapper. Non-Exception throwables still propagate. The suspend variant runs the block and
 * the mapping inside withContext on the given context.
 */
package ru.quasano.money.client.api.errors.exception

import api.result.Outcome
import kotlinx.coroutines.withContext
import errors.ErrorMapper
import errors.getInstance
import kotlin.coroutines.CoroutineContext

fun <T> execute(
    exceptionResolver: ErrorMapper = getInstance(),
    block: () -> Outcome<T>
): Outcome<T> {
    return try {
        block.invoke()
    } catch (e: Exception) {
        Outcome.Failure(exceptionResolver.map(e))
    }
}

suspend fun <T> executeWith(
    context: CoroutineContext,
    exceptionResolver: ErrorMapper = getInstance(),
    block: suspend () -> Outcome<T>
): Outcome<T> {
    return withContext(context) {
        try {
            block.invoke()
        } catch (e: Exception) {
            Outcome.Failure(exceptionResolver.map(e))
        }
    }
}
