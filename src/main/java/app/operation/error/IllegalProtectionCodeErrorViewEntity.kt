/*
 * Error view entity carrying a nullable count of protection code attempts available.
 */
package app.operation.error

import ru.quasano.money.core.errors.Error

data class IllegalProtectionCodeErrorViewEntity(override val error: Error, val protectionCodeAttemptsAvailable: Int?) : ErrorViewEntity()
