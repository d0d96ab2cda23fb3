/*
 * Supplies a logger by delegating to LogBuffer.create() on each call.
 */
package logging.di

import ru.quasano.money.utils.logging.LogBuffer

internal class LoggingProvider {

    fun createLogger(): LogBuffer = LogBuffer.create()

}
