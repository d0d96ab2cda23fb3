/*
 * Sealed root of the error view entities; every subtype must supply its Error.
 */
package app.operation.error

import ru.quasano.money.core.errors.Error

sealed class ErrorViewEntity {
    abstract val error: Error
}
