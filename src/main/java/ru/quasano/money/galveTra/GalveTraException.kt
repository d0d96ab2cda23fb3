/*
 * Sealed base for this feature's errors, wrapping an ApplicationException and exposing it as a
 * non-null, typed cause.
 */
package ru.quasano.money.galveTra

import ru.quasano.money.core.ApplicationException

sealed class GalveTraException(cause: ApplicationException) :
    ApplicationException(cause) {

    override val cause: ApplicationException
        get() = checkNotNull(super.cause) as ApplicationException
}
