package ru.quasano.money.core

import ru.quasano.money.core.utils.Async

/**
 * Runs a use case for each input on the background executor and sends what comes out to
 * [eventConsumer]:
 * - the result, mapped by [outputMapper];
 * - an [ApplicationException], mapped by [errorMapper];
 * - any other exception, logged and sent as an [UnhandledException];
 * - after each run, the result of [completionMapper] when one is given.
 */
class Controller<INPUT, OUTPUT, EVENT : Any>(
    private val name: String,
    private val useCase: (INPUT) -> OUTPUT,
    private val outputMapper: (OUTPUT) -> EVENT,
    private val errorMapper: (ApplicationException) -> EVENT,
    private val completionMapper: ((Unit) -> EVENT)?,
    private val eventConsumer: (Any) -> Unit,
    private val logger: (String, Exception?) -> Unit
) {

    fun handle(input: INPUT) {
        Async.execute {
            try {
                val output = useCase(input)
                eventConsumer(outputMapper(output))
            } catch (e: ApplicationException) {
                eventConsumer(errorMapper(e))
            } catch (e: Exception) {
                logger("$name: unhandled exception for $input", e)
                eventConsumer(UnhandledException(e))
            } finally {
                completionMapper?.let { eventConsumer(it(Unit)) }
            }
        }
    }
}
