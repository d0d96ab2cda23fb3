/*
 * Error view entity that also carries an external action URI string.
 */
package app.operation.error

import ru.quasano.money.core.errors.Error

data class ActionRequiredErrorViewEntity(
    override val error: Error,
    val extActionUri: String
    ) : ErrorViewEntity()
