/*
 * Error view entity with no data beyond the wrapped Error.
 */
package app.operation.error

import ru.quasano.money.core.errors.Error

data class CommonErrorViewEntity(override val error: Error) : ErrorViewEntity()
