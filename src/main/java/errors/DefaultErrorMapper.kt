/*
 * Maps a Throwable to a Failure carrying its message: socket, timeout and unknown-host errors give
 * ErrorTechnicalFailure, other interrupted I/O BasicTechnicalFailure, the rest TechnicalFailure.
 */
package errors

import api.error.Failure
import api.error.TechnicalFailure
import api.error.TechnicalFailure2.BasicTechnicalFailure
import api.error.TechnicalFailure2.ErrorTechnicalFailure
import java.io.InterruptedIOException
import java.lang.reflect.UndeclaredThrowableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Default [ErrorMapper] implementation to convert [Throwable] into [Failure]
 */
open class DefaultErrorMapper : ErrorMapper {

    override fun map(e: Throwable): Failure {
        return when {
            // Must precede the InterruptedIOException branch, since SocketTimeoutException extends
            // it and would otherwise become BasicTechnicalFailure.
            e is SocketException || e is SocketTimeoutException || e is UnknownHostException -> {
                ErrorTechnicalFailure(e.message)
            }
            e is InterruptedIOException -> {
                BasicTechnicalFailure(e.message)
            }
            // Recurses on the wrapped cause.
            e is UndeclaredThrowableException -> map(e.undeclaredThrowable)
            else -> TechnicalFailure(e.message)
        }
    }
}
