package transfer.options

import api.error.GenericFailure
import ru.quasano.money.transfers.api.model.ErrorType
import ru.quasano.money.transfers.api.model.Rule

/**
 * Failure built from a transfers api error: its type, the violated rule, the parameters it names
 * and the delay in milliseconds after which the request may be repeated.
 */
data class RuleFailure(
    val errorType: ErrorType,
    val rule: Rule?,
    val parameters: List<String>?,
    val retryAfter: Long?
) : GenericFailure()
