package ru.evtatia.sdk.two_fa.exception

import java.io.IOException

/**
 * Turns an exception thrown while talking to the server into the [Failure] shown to the user.
 */
fun interface ExceptionResolver {

    fun resolve(e: Exception): Failure
}

/**
 * The resolver of the 2FA screens: a [Failure] stays as it is, a failed connection is a [NetworkConnectionFailure],
 * anything else is a [TechnicalFailure].
 */
fun defaultExceptionResolver(): ExceptionResolver = ExceptionResolver { e ->
    when (e) {
        is Failure -> e
        is IOException -> NetworkConnectionFailure(e.message)
        else -> TechnicalFailure(e.message)
    }
}
