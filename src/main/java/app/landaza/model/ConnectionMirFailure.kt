/*
 * A failure holding the domain ErrorType produced by toErrorType, or null.
 */
package app.landaza.model

import api.error.GenericFailure
import ru.quasano.money.cards.landaZa.domain.ErrorType

data class ConnectionMirFailure(
    private val description: String?,
    val errorType: ErrorType?
) : GenericFailure()
